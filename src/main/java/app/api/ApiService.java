/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation at
 * run time, and each method posts its argument to a path relative to that Retrofit's base URL. It
 * returns an unstarted Call whose reply the converter turns into the declared type. Every provider
 * in this package builds this same interface, so any method can be invoked against any of their
 * hosts, and a path only resolves where that host serves it. Request-body methods send one object
 * through the converter, while multipart methods stream files and small form values. Nothing is
 * sent until the caller runs execute or enqueue on the returned Call.
 */
package app.api;

import com.FenroVel.EViteMaker.models.ApiResponse;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.Envelope.Example;
import com.FenroVel.EViteMaker.models.Filterdata.Filterdatares;
import com.FenroVel.EViteMaker.models.MusicData.MusicDataDetails;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.Photoshoot.Maindata;
import com.FenroVel.EViteMaker.models.Photoshootcat.CatPhotoshoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGarvoTecCategoryDataEcardAndroid;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGarvoTecDataEcardAndroidNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDashBoard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDeleteCreationNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFavData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFavDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCatDataPhotoShoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetDashBoardDataEcardNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetDashBoardDataPhotoShoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardDataNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetUserSelectedFilterData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetUsersCreation;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReq;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShootDirect;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationM;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserFeedback;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMCatDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMusicData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPayCreation;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPayEcardNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPublicPrivateCreation;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLike;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLikeEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateReEditReq;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateMTemplateEcardEntry;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateTemplateEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateUserFilterData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUsersCreationLike;
import com.FenroVel.EViteMaker.models.RequestModel.ReqVariantData;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.FenroVel.EViteMaker.models.TemplateLike.Likestatus;
import com.FenroVel.EViteMaker.models.Usercreation.UsersCreation;
import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecCat;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddata;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.Envelopedesign;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path: with a
 * base path ending in /Upload/, UsersImagesUp becomes /Upload/UsersImagesUp, while a leading slash
 * would drop the /Upload/ segment.
 */
public interface ApiService {



    /**
     * The reply parses into DashBoardData, the same type returned by insertCreationReqAR2,
     * insertUserCreationEcard, templateLikeEcard and insertUserFeedback, so one model carries the
     * replies of these writes as well as the dashboard itself.
     */
    @POST("InsertUserCreationM")
    Call<DashBoardData> insertMiniUserCreation(@Body ReqInsertUserCreationM req);

    /**
     * The photo shoot dashboard reply parses as Maindata, while the photo shoot category, insert
     * and UpdateUserFilterData posts reply as CatPhotoshoot.
     */
    @POST("GetDashBoardDataPhotoShoot")
    Call<Maindata> getDashBoardDataPhotoShoot(@Body ReqGetDashBoardDataPhotoShoot req);

    /**
     * DeleteCreationNew, PayCreationAR, PublicPrivateCreation, GetCreationBoth and PayEcardNew all
     * reply as Mycreationdata, so a change to that model affects all five.
     */
    @POST("DeleteCreationNew")
    Call<Mycreationdata> deleteCreation(@Body ReqDeleteCreationNew req);

    @POST("PayCreationAR")
    Call<Mycreationdata> payCreationAR(@Body ReqPayCreation req);

    @POST("PublicPrivateCreation")
    Call<Mycreationdata> publicPrivateCreation(@Body ReqPublicPrivateCreation req);

    @POST("GetCreationBoth")
    Call<Mycreationdata> getCreationBoth(@Body ReqGetCreationBoth req);

    /**
     * Unlike getCreationBoth, this creation list replies as its own UsersCreation type.
     */
    @POST("GetUsersCreation")
    Call<UsersCreation> getUsersCreation(@Body ReqGetUsersCreation req);

    /**
     * The Direct and plain photo shoot inserts take different request types but share the
     * CatPhotoshoot reply.
     */
    @POST("InsertCreationReqPhotoShootDirect")
    Call<CatPhotoshoot> insertCreationReqPhotoShootDirect(@Body ReqInsertCreationReqPhotoShootDirect req);

    @POST("InsertCreationReqPhotoShoot")
    Call<CatPhotoshoot> insertCreationReqPhotoShoot(@Body ReqInsertCreationReqPhotoShoot req);

    /**
     * Posts a ReqMTemplateDataEcardEntryCheck to MTemplateDataEcardEntry and reads
     * Ecarddatadetails, the same reply as templateDataEcardEntryCheck; the matching update posts
     * reply as Ecardtemplatedata instead.
     */
    @POST("MTemplateDataEcardEntry")
    Call<Ecarddatadetails> mTemplateDataEcardEntry(@Body ReqMTemplateDataEcardEntryCheck req);

    /**
     * CatData2, FavData and VariantData all reply as CategoryData.
     */
    @POST("CatData2")
    Call<CategoryData> catData2(@Body ReqCatData req);

    @POST("GetDashBoardDataNewAR2")
    Call<DashBoardData> getDashBoardDataNewAR2(@Body ReqDashBoard req);

    @POST("InsertCreationReqAR2")
    Call<DashBoardData> insertCreationReqAR2(@Body ReqInsertCreationReq req);

    /**
     * The M and non-M e-card category posts, plus favDataEcard, share the Catdataecard reply while
     * taking distinct request types.
     */
    @POST("MCatDataEcardARNew")
    Call<Catdataecard> mCatDataEcardARNew(@Body ReqMCatDataEcard req);

    /**
     * Ecardtemplatedata is shared with templateDataEcardNew and both update-entry posts.
     */
    @POST("MTemplateDataEcard")
    Call<Ecardtemplatedata> mTemplateDataEcard(@Body ReqMTemplateDataEcard req);

    @POST("MusicData")
    Call<MusicDataDetails> musicData(@Body ReqMusicData req);

    @POST("GetUserSelectedFilterData")
    Call<Filterdatares> getUserSelectedFilterData(@Body ReqGetUserSelectedFilterData req);

    /**
     * Posts to the UpdateUserFilterData path and reads the reply as CatPhotoshoot, not the
     * Filterdatares type of the read above.
     */
    @POST("UpdateUserFilterData")
    Call<CatPhotoshoot> getMRSelectedFilterData(@Body ReqUpdateUserFilterData req);

    @POST("UpdateMTemplateEcardEntry")
    Call<Ecardtemplatedata> updateMTemplateEcardEntry(@Body ReqUpdateMTemplateEcardEntry req);

    @POST("InsertUserCreationEcard")
    Call<DashBoardData> insertUserCreationEcard(@Body ReqInsertUserCreationEcard req);

    /**
     * This e-card like replies as DashBoardData, while templateLike and usersCreationLike reply as
     * Likestatus.
     */
    @POST("TemplateLikeEcard")
    Call<DashBoardData> templateLikeEcard(@Body ReqTemplateLikeEcard req);

    @POST("InsertUserFeedback")
    Call<DashBoardData> insertUserFeedback(@Body ReqInsertUserFeedback req);

    /**
     * TemplateDataARNew1 and TemplateReEditReqARNew2 both reply as TemplateDetails, so the same
     * parsing code handles either reply.
     */
    @POST("TemplateDataARNew1")
    Call<TemplateDetails> templateDataARNew1(@Body ReqTemplateData req);

    @POST("TemplateLike")
    Call<Likestatus> templateLike(@Body ReqTemplateLike req);


    @POST("TemplateReEditReqARNew2")
    Call<TemplateDetails> templateReEditReqARNew2(@Body ReqTemplateReEditReq req);

    @POST("UsersCreationLike")
    Call<Likestatus> usersCreationLike(@Body ReqUsersCreationLike req);

    @POST("FavData")
    Call<CategoryData> favData(@Body ReqFavData req);

    @POST("VariantData")
    Call<CategoryData> variantData(@Body ReqVariantData req);

    @POST("FaceGarvoTecDetail")
    Call<CaricaturedetailsJson> faceGarvoTecDetail(@Body ReqFaceGarvoTecDetail req);

    @POST("TemplateDataEcardEntryCheck")
    Call<Ecarddatadetails> templateDataEcardEntryCheck(@Body ReqTemplateDataEcardEntryCheck req);

    @POST("CatDataEcardARNew")
    Call<Catdataecard> catDataEcardARNew(@Body ReqCatDataEcard req);

    /**
     * The e-card dashboard replies as Ecarddata, a different model from the photo shoot and AR
     * dashboards above.
     */
    @POST("GetDashBoardDataEcardNewAR")
    Call<Ecarddata> getDashBoardDataEcardNewAR(@Body ReqGetDashBoardDataEcardNew req);

    @POST("FavDataEcard")
    Call<Catdataecard> favDataEcard(@Body ReqFavDataEcard req);

    @POST("TemplateDataEcardNew")
    Call<Ecardtemplatedata> templateDataEcardNew(@Body ReqTemplateDataEcardNew req);

    @POST("PayEcardNew")
    Call<Mycreationdata> payEcardNew(@Body ReqPayEcardNew req);

    /**
     * garvoTecDataEcardAndroidNew and garvoTecCategoryDataEcardAndroid both reply as GarvotecCat.
     */
    @POST("GarvoTecDataEcardAndroidNew")
    Call<GarvotecCat> garvoTecDataEcardAndroidNew(@Body ReqGarvoTecDataEcardAndroidNew req);

    @POST("GarvoTecCategoryDataEcardAndroid")
    Call<GarvotecCat> garvoTecCategoryDataEcardAndroid(@Body ReqGarvoTecCategoryDataEcardAndroid req);


    @POST("GetCatDataPhotoShoot")
    Call<CatPhotoshoot> getCatDataPhotoShoot(@Body ReqGetCatDataPhotoShoot req);

    /**
     * The Env/ prefix adds one path segment under the base URL; GetEnvDashBoardData replies as
     * Example and GetEnvDashBoardDataNew as Envelopedesign, so a caller cannot swap one for the
     * other.
     */
    @POST("Env/GetEnvDashBoardData")
    Call<Example> getEnvDashBoardData(@Body ReqGetEnvDashBoardData req);


    @POST("Env/GetEnvDashBoardDataNew")
    Call<Envelopedesign> getEnvDashBoardDataNew(@Body ReqGetEnvDashBoardDataNew req);

    /**
     * Posts to UpdateTemplateEcardEntryCheck and reads Ecardtemplatedata, as
     * updateMTemplateEcardEntry does.
     */
    @POST("UpdateTemplateEcardEntryCheck")
    Call<Ecardtemplatedata> updateTemplateEntryCheck(@Body ReqUpdateTemplateEcardEntryCheck req);

    @Multipart
    @POST("UsersPhotoShootImagesUp")
    Call<String> usersPhotoShootImagesUp(@Part MultipartBody.Part file);

    /**
     * The second part is named filename by the annotation and holds the RequestBody's bytes and
     * media type as given.
     */
    @Multipart
    @POST("UsersMusicUp")
    Call<String> usersMusicUp(@Part MultipartBody.Part file, @Part("filename") RequestBody filename);

    /**
     * Sends the same two parts as usersMusicUp, to UsersImagesUp.
     */
    @Multipart
    @POST("UsersImagesUp")
    Call<String> usersImagesUp(@Part MultipartBody.Part file, @Part("filename") RequestBody filename);

    /**
     * Here the name part is sent as asdfilename, not filename, so the form field for this path
     * differs from the two uploads above.
     */
    @Multipart
    @POST("UsersEcardUp")
    Call<String> usersEcardUp(@Part MultipartBody.Part file, @Part("asdfilename") RequestBody filename);

    /**
     * Sends a single self-named file part, like usersPhotoShootImagesUp, to a different path.
     */
    @Multipart
    @POST("UsersPhotoShootFinalImagesChangeAR")
    Call<String> usersPhotoShootFinalImagesChangeAR(@Part MultipartBody.Part file);

    /**
     * Replies as ApiResponse, the same model as the three caricature calls below.
     */
    @Multipart
    @POST("BGRemover")
    Call<ApiResponse> BGRemover(@Part MultipartBody.Part file);


    /**
     * Builds one multipart body with parts in parameter order: GarvoTecID and CariImgName, up to
     * ten file parts, then IsTransparent and UserID. Retrofit skips any null Part argument, so a
     * call with three images passes null for file3 to file9. The named int, String and boolean
     * values are not RequestBody types, so the Retrofit's converter (Gson in the providers here)
     * writes each as JSON text in its own part.
     */
    @Multipart
    @POST("GetCaricature409AN")
    Call<ApiResponse> garvotec409(
            @Part("GarvoTecID") int GarvoTecID,
            @Part("CariImgName") String cariImgName,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part file1,
            @Part MultipartBody.Part file2,
            @Part MultipartBody.Part file3,
            @Part MultipartBody.Part file4,
            @Part MultipartBody.Part file5,
            @Part MultipartBody.Part file6,
            @Part MultipartBody.Part file7,
            @Part MultipartBody.Part file8,
            @Part MultipartBody.Part file9,
            @Part("IsTransparent") boolean IsTransparent,
            @Part("UserID") int UserID);


    /**
     * Same form as garvotec409, plus WithEnhance and FileExtentionType sent after IsTransparent.
     * Null file slots are omitted here too.
     */
    @Multipart
    @POST("GetCariCatureInv3")
    Call<ApiResponse> garvotecInv3(
            @Part("GarvoTecID") int GarvoTecID,
            @Part("CariImgName") String cariImgName,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part file1,
            @Part MultipartBody.Part file2,
            @Part MultipartBody.Part file3,
            @Part MultipartBody.Part file4,
            @Part MultipartBody.Part file5,
            @Part MultipartBody.Part file6,
            @Part MultipartBody.Part file7,
            @Part MultipartBody.Part file8,
            @Part MultipartBody.Part file9,
            @Part("IsTransparent") boolean IsTransparent,
            @Part("WithEnhance") boolean WithEnhance,
            @Part("UserID") int UserID,
            @Part("FileExtentionType") int FileExtentionType);


    /**
     * Parameters are identical to garvotecInv3; only the path differs, GetGarvoTecInv1.
     */
    @Multipart
    @POST("GetCariCatureInv1")
    Call<ApiResponse> garvotecInv1(
            @Part("GarvoTecID") int GarvoTecID,
            @Part("CariImgName") String CariImgName,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part file1,
            @Part MultipartBody.Part file2,
            @Part MultipartBody.Part file3,
            @Part MultipartBody.Part file4,
            @Part MultipartBody.Part file5,
            @Part MultipartBody.Part file6,
            @Part MultipartBody.Part file7,
            @Part MultipartBody.Part file8,
            @Part MultipartBody.Part file9,
            @Part("IsTransparent") boolean IsTransparent,
            @Part("WithEnhance") boolean WithEnhance,
            @Part("UserID") int UserID,
            @Part("FileExtentionType") int FileExtentionType);

}
