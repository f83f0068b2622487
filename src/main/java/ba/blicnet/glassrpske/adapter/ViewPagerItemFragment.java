/*
 * Shows one base64-encoded image as a ViewPager page and opens a full-screen swipeable viewer of
 * every image on tap. getInstance puts the page's image string into the fragment arguments and the
 * whole image list into a static field. onCreate reads the arguments back, and onViewCreated wires
 * the tap and calls init to draw the page image with Glide. On a tap, each string in the static
 * list is decoded to a Bitmap and handed to StfalconImageViewer, starting at the pager's current
 * page.
 */
package ba.blicnet.glassrpske.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ba.blicnet.glassrpske.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerItemFragment extends Fragment {

    /**
     * This static is shared by every instance, and the most recent getInstance call replaces it
     * for all pages.
     */
    public static List<String> productImagesTable;
    private ImageView mImage;
    /**
     * The page's own image as base64 text with an optional "data:image/jpg;base64," prefix; it
     * stays null when no image was supplied.
     */
    private String msadrzajSlike;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * passes through the arguments bundle instead.
     */
    public ViewPagerItemFragment() {}
    public static ViewPagerItemFragment getInstance(String sadrzajSlike, List<String> productImagesTable) {
        ViewPagerItemFragment fragment = new ViewPagerItemFragment();
        ViewPagerItemFragment.productImagesTable = productImagesTable;

        // With a null image no arguments are set, so msadrzajSlike stays null and init draws
        // nothing for this page.
        if (sadrzajSlike != null) {
            Bundle args = new Bundle();
            args.putString("sadrzajSlike", sadrzajSlike);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read back from the arguments so the value survives recreation of the fragment by the
            // framework, unlike the static list.
            msadrzajSlike = getArguments().getString("sadrzajSlike");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_product_display_fragment_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mImage = view.findViewById(R.id.product_image);

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current item of the pager that holds this page is used as the start index.
                // This holds only while productImagesTable is in the same order as the pager pages.
                int position = ((ViewPager) getView().getParent()).getCurrentItem();
                // Every image in the list is decoded again on each tap, on the main thread, before
                // the viewer opens.
                List<Bitmap> images = new ArrayList<>();
                for(int i =0;i<productImagesTable.size(); i++){
                   // Only the "data:image/jpg;base64," prefix is removed. Any other prefix stays
                   // in the string, and Base64.decode throws on it.
                   byte[] decodedBytes = Base64.decode(productImagesTable.get(i).replace("data:image/jpg;base64,",""), Base64.DEFAULT);
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    images.add(decodedBitmap);
                }



                RequestOptions requestOptions = new RequestOptions();

                // Glide receives Bitmaps that are already decoded and draws each one into a viewer
                // page; the status bar stays visible while the viewer is open.
                new StfalconImageViewer.Builder<>(getActivity(), images, new ImageLoader<Bitmap>() {
                    @Override
                    public void loadImage(ImageView imageView, Bitmap image) {
                        Glide.with(getActivity()).setDefaultRequestOptions(requestOptions).load(image).into(imageView);
                    }
                })
                        .withStartPosition(position)
                        .withTransitionFrom(mImage)
                        .withHiddenStatusBar(false).show();


            }
        });

        // Called only after mImage is found, because init draws into it.
        init();

    }

    /**
     * Strips the jpg data prefix, decodes the base64 text to bytes and then to a Bitmap.
     * BitmapFactory returns null for bytes it cannot read, and that null is what Glide is then
     * given to load.
     */
    private void init() {
        if (msadrzajSlike != null) {
            RequestOptions requestOptions = new RequestOptions();

            byte[] decodedBytes = Base64.decode(msadrzajSlike.replace("data:image/jpg;base64,",""), Base64.DEFAULT);
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                Glide.with(getActivity()).setDefaultRequestOptions(requestOptions).load(decodedBitmap).into(mImage);
        }
    }

}
