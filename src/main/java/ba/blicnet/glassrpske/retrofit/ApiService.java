/*
 * Declares the network endpoints as a Retrofit interface. Every method is an overload of
 * requestApi, chosen at compile time by the type of the request body. Each one sends that body in
 * a POST to its own path and yields a Call for the matching response type. Nothing is sent until
 * the caller executes or enqueues the returned Call.
 */
package ba.blicnet.glassrpske.retrofit;

import ba.blicnet.glassrpske.model.request.MenuRequest;
import ba.blicnet.glassrpske.model.request.NaslovnaRequest;
import ba.blicnet.glassrpske.model.request.PodRubrikaRequest;
import ba.blicnet.glassrpske.model.request.PretragaRequest;
import ba.blicnet.glassrpske.model.request.RubrikaRequest;
import ba.blicnet.glassrpske.model.request.VijestRequest;
import ba.blicnet.glassrpske.model.response.MenuResponse;
import ba.blicnet.glassrpske.model.response.NaslovnaResponse;
import ba.blicnet.glassrpske.model.response.PodRubrikaResponse;
import ba.blicnet.glassrpske.model.response.PretragaResponse;
import ba.blicnet.glassrpske.model.response.RubrikaResponse;
import ba.blicnet.glassrpske.model.response.VijestResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api interface needed for getting data via network
 */
public interface ApiService {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the root of the base URL's host.
     */
    @POST("/naslovna")
    public Call<NaslovnaResponse> requestApi(@Body NaslovnaRequest request);

    @POST("/vijest")
    public Call<VijestResponse> requestApi(@Body VijestRequest request);

    @POST("/rubrika")
    public Call<RubrikaResponse> requestApi(@Body RubrikaRequest request);

    @POST("/meni")
    public Call<MenuResponse> requestApi(@Body MenuRequest request);

    @POST("/pretraga")
    public Call<PretragaResponse> requestApi(@Body PretragaRequest request);

    @POST("/podrubrika")
    public Call<PodRubrikaResponse> requestApi(@Body PodRubrikaRequest request);

}
