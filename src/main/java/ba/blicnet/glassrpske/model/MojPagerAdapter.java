package ba.blicnet.glassrpske.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments. The state adapter keeps no fragment by position, so a
 * new adapter on the same pager shows its own fragments.
 */
public class MojPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public MojPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
