/*
 * Runs the invitation editor screen. onCreate reads the template from AppState, starts the muted
 * looping preview and a one-at-a-time download of the template's music, then showFields inflates
 * one row per field into fieldContainer. Text rows write back into their FieldDetail as the user
 * types, so onConfirm only reads the FieldDetail objects. Submitting first checks the mandatory
 * fields. It then either uploads an own song (whose callback finishes the submit) or builds the
 * field string and sends it through sendData, with a confirmation dialog in between for a re-edit.
 * The music MediaPlayer is seeked to the video position when it starts and is paused and released
 * alongside the video.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReq;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import com.FenroVel.EViteMaker.models.TemplateData.GarvoTecImageDetail;
import com.FenroVel.EViteMaker.models.TemplateData.SimilarGarvoTecDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.ImageItem;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import api.ProgressRequestBody;
import app.api.MainApiProvider;
import app.api.UploadApiProvider;
import app.callbacks.EditDownloadListener;
import app.callbacks.GlideLoadListener;
import app.callbacks.ItemClickListener;
import app.callbacks.LoadRewardedAdListener;
import app.callbacks.MusicUploadCallback;
import app.callbacks.MusicUploadCallback2;
import app.callbacks.RequestNoopFunc;
import app.callbacks.SuccessDialogClickListener;
import app.callbacks.UploadProgressListener;
import app.callbacks.WhatsAppShareHandler;
import app.dialogs.InviteOptionsDialog;
import app.dialogs.ShareOptionsDialog;
import app.garvotec.AppState;
import app.garvotec.AppUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video-invitation editor. It is opened from the template screens with "Templateid",
 * "videopath" and, when an existing creation is edited again, "uservideoreqid"; the template itself
 * is AppState.templateDetails. It plays the template's preview muted with the chosen music beside
 * it, builds one form row per FieldDetail (grouped by GroupID) and submits the filled fields as
 * "id^^value~~" records, the music in the rows -1, -2 and -3.
 */
public class EditWeddingDatamanualNew extends AppCompatActivity {
    public static int DEFAULT_SELECTION = 0;
    public static int defaultChoice = 0;
    /**
     * The request code of the music screen; onActivityResult ignores results under any other code.
     * It is a mutable static, so all editor instances share it.
     */
    public static int requestCode = 455;

    /** The template's fields; fieldDetails is the same list under the name other callers use. */
    public List<FieldDetail> fieldList, fieldDetails;
    /** The same FieldDetail objects grouped by GroupID, in the order the form shows them. */
    public Map<Integer, List<FieldDetail>> fieldsByGroup;
    public Calendar dateCalendar = Calendar.getInstance();
    /**
     * Set to true by showSuccess just before its dialog is shown.
     */
    public boolean isDialogShowing;
    /** The submit string waiting for the re-edit limit dialog; proceed sends it. */
    public Object inviteData;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * progressLayout and progressBar show the own-song upload, while loadingView shows while
     * sendData's request is running.
     */
    public View contentView, progressLayout, loadingView;
    public CircularProgressBar progressBar;
    /**
     * Holds the form rows in showFields order. Each row's tag is its FieldDetail, which
     * refreshFields reads back.
     */
    public LinearLayout fieldContainer;

    /**
     * selectedImageView is the image field whose pick is pending; while it is null, a picker
     * result is treated as a face-slot photo. previewView is the caricature preview of the last
     * garvotec row built.
     */
    public ImageView selectedImageView, previewView;
    /** The image slot (and, in the caricature dialog, the similar-caricature row) being chosen. */
    public int selectedIndex;
    /** The face-photo slots; adapter is the same object under the name other callers use. */
    public EditWeddingOwnerHolder imageUpdater, adapter;
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    /** One MediaPlayer for the music, known to callers under three names. */
    public MediaPlayer mediaPlayer, musicPlayer, player;
    public StandardGSYVideoPlayer videoView;
    public TextView musicNameView;
    /**
     * Downloads the template's music one request at a time. fetchListener is added just before the
     * enqueue and removed if the enqueue fails, and again in onDestroy.
     */
    public Fetch fetcher;
    public FetchListener fetchListener;

    /**
     * The music choice: a catalogue MusicId, -1 for the user's own song, -2 for none, -8 for the
     * template's music fetched again; previousMusicId is the choice before an own song, musicCode
     * the picked id as text, musicUrl the own song's local path.
     */
    public int musicId, previousMusicId;
    public String musicCode = "0", musicUrl = "";
    /** Set while the music is held paused for the music screen. */
    private boolean musicPaused;

    /**
     * The caricature dialog that is open now; each showGarvotecDialog call replaces it.
     */
    public ShareOptionsDialog binding;
    public String selectedFileName, selectedImageName;
    public GarvotecImageAdapter garvotecAdapter;
    /** Set when the user watched the PRO template's rewarded ad to its end. */
    public boolean proAdPending;
    /** Set when the user watched the caricature retake's rewarded ad to its end. */
    public boolean rewardEarned;

    /**
     * templateId must parse as an int for sendData. userVideoReqId is null for a new creation, and
     * that null check decides between a direct send and the re-edit dialog in onConfirm.
     */
    public String templateId, userVideoReqId;

    /** Shows the fields' current values in their rows (an uploaded picture is already in its row). */
    public static void refreshFields(EditWeddingDatamanualNew activity) {
        // Every child of fieldContainer must carry a FieldDetail tag, as showFields sets. Rows
        // without an ed_1 view get a null edit and are skipped.
        for (int i = 0; i < activity.fieldContainer.getChildCount(); i++) {
            View row = activity.fieldContainer.getChildAt(i);
            EditText edit = row.findViewById(R.id.ed_1);
            String value = ((FieldDetail) row.getTag()).getFilldata();
            // Only differing text is set, so unchanged rows keep their cursor and their
            // TextWatcher does not fire again.
            if (edit != null && !edit.getText().toString().equals(value)) {
                edit.setText(value);
            }
        }
    }

    /**
     * Returns the GarvotecSaved folder in app-private storage and creates it if needed. mkdirs
     * does nothing when the folder already exists, so this can be called before every use.
     */
    public static File getSaveDir(EditWeddingDatamanualNew activity) {
        File dir = new File(activity.getFilesDir(), "GarvotecSaved");
        dir.mkdirs();
        return dir;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wedding_datamanual_new);
        contentView = findViewById(R.id.edit_content);
        progressLayout = findViewById(R.id.edit_progress_layout);
        progressBar = findViewById(R.id.edit_progress_bar);
        loadingView = findViewById(R.id.edit_loading);
        fieldContainer = findViewById(R.id.edit_field_container);
        musicNameView = findViewById(R.id.edit_music_name);
        videoView = findViewById(R.id.edit_video_view);

        templateId = getIntent().getStringExtra("Templateid");
        userVideoReqId = getIntent().getStringExtra("uservideoreqid");
        fieldList = fieldDetails = AppState.templateDetails.getTemplateData().getFieldDetail();
        // showFields walks this map while onConfirm walks fieldList, so the order on screen can
        // differ from the order in the submitted string.
        fieldsByGroup = FieldDetail.groupByGroupID(fieldList);
        // Both start at the template's chosen music, so an own song picked first falls back to
        // that choice as previousMusicId.
        musicId = previousMusicId = AppState.templateDetails.getTemplateData().getSelectedMusicID();
        musicNameView.setText(AppState.templateDetails.getTemplateData().getSelectedMusicName());
        imageUpdater = adapter = new EditWeddingOwnerHolder();
        // Registered in onCreate because the activity result API requires registration before the
        // activity is started.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A face slot (no image field chosen) goes through face detection.
            if (selectedImageView == null) {
                new FaceDetectResultHandler(this).onActivityResult(result);
            } else if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                onImagePicked(((BasicImageData) result.getData().getSerializableExtra("BasicImageData")).getPath());
            }
        });

        garvotecAdapter = new GarvotecImageAdapter();
        // One looping player serves all music, and playMusic resets it before each new file.
        mediaPlayer = musicPlayer = player = new MediaPlayer();
        mediaPlayer.setLooping(true);
        videoView.setUp(getIntent().getStringExtra("videopath"), true, "");
        videoView.setLooping(true);
        // The mute is set on the shared GSYVideoManager, so the preview plays silently and the
        // only sound comes from mediaPlayer.
        GSYVideoManager.instance().setNeedMute(true);
        videoView.startPlayLogic();

        // The template's music is fetched beside the video; EditDownloadListener plays it.
        fetcher = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this).setDownloadConcurrentLimit(1).build());
        fetchListener = new EditDownloadListener(this);
        String musicPath = AppState.templateDetails.getTemplateData().getDefaultMusicPath();
        // A template without default music downloads nothing, and musicId keeps its selected id.
        if (musicPath != null && !musicPath.isEmpty()) {
            // The music folder must exist before the download writes into it.
            new File(AppState.musicDirectory).mkdirs();
            fetcher.addListener(fetchListener);
            // The file name is guessed from the URL and joined directly onto
            // AppState.musicDirectory, so that path must end with a separator. If the enqueue
            // fails, the listener is detached at once.
            fetcher.enqueue(new Request(musicPath, AppState.musicDirectory + URLUtil.guessFileName(musicPath, null, null)),
                    RequestNoopFunc.INSTANCE, error -> fetcher.removeListener(fetchListener));
        }

        showFields();
        findViewById(R.id.edit_submit).setOnClickListener(v -> onConfirm());
        // Both players pause while the music screen is open. musicPaused records whether the music
        // was actually playing, so a cancelled screen restarts it only in that case.
        findViewById(R.id.edit_change_music).setOnClickListener(v -> {
            videoView.onVideoPause();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                musicPaused = true;
            }
            // Started with startActivityForResult so that the answer arrives in onActivityResult
            // under requestCode.
            startActivityForResult(new Intent(this, Hamsavahini_MusicSelectionActivity_HH.class).putExtra("templateid", templateId), requestCode);
        });
    }

    /**
     * The music screen's answer: a catalogue song ("musicid", its file at AppState.selectedMusicPath),
     * the user's own trimmed song ("musicid" -1, uploaded at submit) or none (result -2).
     */
    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // Results for any other request are left to the superclass alone.
        if (request != requestCode) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // musicCode must be non-null for an OK result, and the string "-1" marks an own song.
            musicCode = data.getStringExtra("musicid");
            if (musicCode.equals("-1")) {
                // previousMusicId is only overwritten when the current choice is not already an
                // own song. For example, template music 12, then own song, then own song again
                // leaves previousMusicId at 12 rather than -1.
                if (musicId != -1) {
                    previousMusicId = musicId;
                }
                musicId = -1;
                musicUrl = AppState.selectedMusicPath;
            } else {
                // Any other answer must be numeric, or parseInt throws.
                musicId = Integer.parseInt(musicCode);
            }
            musicNameView.setText(data.getStringExtra("music"));
            // Both catalogue and own songs play from AppState.selectedMusicPath, which the music
            // screen sets before returning.
            playMusic(AppState.selectedMusicPath);
        } else if (resultCode == -2) {
            musicId = -2;
            musicNameView.setText("None");
            mediaPlayer.reset();
        } else if (musicPaused) {
            mediaPlayer.start();
        }
        // Cleared after every answer, so a later cancel cannot restart music that was stopped.
        musicPaused = false;
        videoView.onVideoResume();
    }

    /** Plays the music file from where the video is. */
    public void playMusic(String path) {
        // reset must come before setDataSource, which fails on a player that already has a source.
        // prepare runs synchronously on this thread. Seeking to the video's position keeps music
        // and picture in step. Any failure is only printed, which leaves the player silent.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(videoView.getCurrentPositionWhenPlaying());
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pauses both the preview and the music when the screen leaves the foreground.
        super.onPause();
        videoView.onVideoPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases both players and the download client; the MediaPlayer cannot be used after
        // release.
        super.onDestroy();
        videoView.release();
        mediaPlayer.release();
        fetcher.removeListener(fetchListener);
        fetcher.close();
    }

    /** A picked photo for the image field at selectedIndex: resized, uploaded and shown as the cropper's result would be. */
    public void onImagePicked(String path) {
        // selectedImageView's parent must be a ConstraintLayout, as image rows are. The path
        // serves as both the item's path and its crop URL, so ImagePickListener handles it as if
        // the cropper had returned it. selectedIndex is passed as both indices.
        ConstraintLayout row = (ConstraintLayout) selectedImageView.getParent();
        ImageItem item = new ImageItem();
        item.path = path;
        item.setCropUrl(path);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        new ImagePickListener(new ImagePickClickListener(this, row, selectedIndex, selectedIndex, selectedImageView)).onImagePickComplete(items);
    }

    /** Builds one form row per field, group by group, showing what is filled in already. */
    public void showFields() {
        // Rows are only appended, so calling this twice duplicates the form.
        LayoutInflater inflater = LayoutInflater.from(this);
        for (List<FieldDetail> group : fieldsByGroup.values()) {
            for (FieldDetail field : group) {
                // index is the field's position in fieldList, found by indexOf as the first match.
                // The row listeners and the dialog receive this index, not the position within the
                // group.
                int index = fieldList.indexOf(field);
                String type = field.getFieldType();
                // Field types are compared exactly and case-sensitively; any type not listed here
                // falls through to a text row.
                if (type.equals("Garvotec")) {
                    View row = inflater.inflate(R.layout.edit_wedding_garvotec_row, fieldContainer, false);
                    row.setTag(field);
                    ((TextView) row.findViewById(R.id.tv_fieldname)).setText(field.getDisplyHeader());
                    row.findViewById(R.id.tv_mandatoryy).setVisibility(field.getIsMandatory() ? View.VISIBLE : View.GONE);
                    // With several caricature fields, previewView ends up pointing at the last
                    // row's preview.
                    previewView = row.findViewById(R.id.garvotec_preview);
                    // An applied caricature is kept in getSaveDir under the name the field holds.
                    File caricature = new File(getSaveDir(this), field.getFilldata());
                    if (!field.getFilldata().isEmpty() && caricature.isFile()) {
                        previewView.setImageBitmap(BitmapFactory.decodeFile(caricature.getPath()));
                    }
                    // The single imageUpdater is shared by every caricature row and by the dialog.
                    // Setting slots here replaces what an earlier row set.
                    imageUpdater.slots = field.getGarvoTecImageDetail();
                    RecyclerView faces = row.findViewById(R.id.garvotec_face_list);
                    faces.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    faces.setAdapter(imageUpdater);
                    row.findViewById(R.id.garvotec_make).setOnClickListener(v -> showGarvotecDialog(index, field));
                    fieldContainer.addView(row);
                    continue;
                }
                if (type.equals("Image")) {
                    ConstraintLayout row = (ConstraintLayout) inflater.inflate(R.layout.edit_wedding_image_row, fieldContainer, false);
                    ((TextView) row.findViewById(R.id.tv_fieldname)).setText(field.getDisplyHeader());
                    row.findViewById(R.id.tv_mandatoryy).setVisibility(field.getIsMandatory() ? View.VISIBLE : View.GONE);
                    ImageView image = row.findViewById(R.id.icon_profile_audio);
                    // A tap on the row opens the picker for it, with index passed as both indices.
                    row.setOnClickListener(new ImagePickClickListener(this, row, index, index, image));
                    row.setTag(field);
                    // Only a value starting with "http" is loaded, through AppState.host; any
                    // other value leaves the row's default image.
                    if (field.getFilldata().startsWith("http")) {
                        Glide.with(this).load(AppState.host(field.getFilldata())).listener(new GlideLoadListener(this)).into(image);
                    }
                    fieldContainer.addView(row);
                    continue;
                }
                View row = inflater.inflate(R.layout.edit_wedding_field_row, fieldContainer, false);
                row.setTag(field);
                ((TextView) row.findViewById(R.id.tv_fieldname)).setText(field.getDisplyHeader());
                row.findViewById(R.id.tv_mandatoryy).setVisibility(field.getIsMandatory() ? View.VISIBLE : View.GONE);
                EditText edit = row.findViewById(R.id.ed_1);
                // Every text row uses the same ed_1 id, and saved view state is restored by id.
                // With saving on, one restored text could land in all rows, so the FieldDetail
                // value is the only source.
                edit.setSaveEnabled(false);
                TextView counter = row.findViewById(R.id.tv_descrition);
                edit.setHint(field.getHintField());
                // setText runs before the watcher is attached, so filling the initial value does
                // not write back or recount.
                edit.setText(field.getFilldata());
                if (type.equals("Date")) {
                    // Date and Time rows are not focusable, so no keyboard opens. The tap listener
                    // supplies the value, and these rows have no counter.
                    edit.setFocusable(false);
                    edit.setOnClickListener(new DateClickListener(this, edit, index));
                    counter.setVisibility(View.GONE);
                } else if (type.equals("Time")) {
                    edit.setFocusable(false);
                    edit.setOnClickListener(new TimeClickListener(this, edit, index));
                    counter.setVisibility(View.GONE);
                } else {
                    // The character limit is the per-line count, multiplied by the line count for
                    // multiline fields, with that count at least 1. For example, 30 per line and 3
                    // lines gives 90, while 30 per line and 0 lines gives 30.
                    int max = field.getMaxLineCharacter() * (type.equals("Text MultiLine") ? Math.max(1, field.getMaxLine()) : 1);
                    edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
                    if (type.equals("Text MultiLine")) {
                        edit.setMaxLines(field.getMaxLine());
                        edit.setSingleLine(false);
                    }
                    // The counter starts from the length of the value already filled in.
                    counter.setText(field.getFilldata().length() + "/" + max);
                    edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each edit goes straight into the FieldDetail, which is where
                            // onConfirm reads it.
                            field.setFilldata(s.toString());
                            counter.setText(s.length() + "/" + max);
                        }
                    });
                }
                fieldContainer.addView(row);
            }
        }
    }

    /**
     * The caricature dialog of a garvotec field: its face photos, its styles (the first until one is tapped),
     * generate (GarvotecUploadHandler action 1) and apply (action 5).
     */
    public void showGarvotecDialog(int index, FieldDetail field) {
        // Reset to 0 each time the dialog opens, so an earlier choice does not carry over.
        selectedIndex = 0;
        binding = new ShareOptionsDialog(this, index);
        binding.listener = new GarvotecUploadHandler(this, index, field, new ProgressDialog(this), field.getDisplyHeader());
        binding.show();
        binding.firstList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The dialog's face list reuses imageUpdater, so photos picked in the dialog also show in
        // the form row.
        binding.firstList.setAdapter(imageUpdater);
        binding.secondList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The styles list is built fresh from this field's similar-caricature entries on every
        // open.
        EditWeddingDataAdapter styles = new EditWeddingDataAdapter(this, this, field.getSimilarGarvoTecDetail(), 0, 0);
        styles.fieldIndex = index;
        binding.secondList.setAdapter(styles);
    }

    /** Submit: every mandatory field must be filled; then the music rows and the fields go out. */
    public void onConfirm() {
        // Fields are checked in fieldList order and the check stops at the first empty mandatory
        // one. A value of only spaces counts as empty.
        for (FieldDetail field : fieldList) {
            if (field.getIsMandatory() && field.getFilldata().trim().isEmpty()) {
                AppUtils.showSnackbar(this, "Please Fill " + field.getDisplyHeader());
                return;
            }
        }
        // An own song must be uploaded before the string can be built. The upload's callback
        // finishes the submit, so this method stops here.
        if (musicId == -1) {
            uploadMusic();
            return;
        }
        // The music record goes first, and the refetched template music (-8) is sent as -1. For
        // example, musicId 14 with fields 3="Ana" and 4="" gives "-1^^14~~3^^Ana~~4^^~~".
        StringBuilder all = new StringBuilder("-1^^").append(musicId == -8 ? -1 : musicId).append("~~");
        for (FieldDetail field : fieldList) {
            // Values are appended as typed, with no escaping of the separators.
            all.append(field.getTemplateFieldID()).append("^^").append(field.getFilldata()).append("~~");
        }
        String allFieldDetail = all.toString();
        // A new creation is sent at once, without a dialog.
        if (userVideoReqId == null) {
            sendData(allFieldDetail);
            return;
        }
        // A creation edited again: the user confirms with the re-edits left, or asks support.
        inviteData = allFieldDetail;
        Integer trial = AppState.templateDetails.getTrial();
        InviteOptionsDialog dialog = new InviteOptionsDialog(this, "Re-Edit", "Re-edits left: " + (trial == null ? 0 : trial),
                "Your video is made again with these details.", "Continue, ask us on WhatsApp, or cancel", false);
        dialog.listener = new WhatsAppShareHandler(this, dialog);
        dialog.show();
    }

    /** Uploads the user's own song; the reply callback builds the field string and submits. */
    public void uploadMusic() {
        // musicUrl must be the own song's local path, which onActivityResult stores.
        File song = new File(musicUrl);
        // Touches are blocked from here on; this method leaves clearing the flag to whoever
        // handles the end of the upload.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The bar starts at 0 before the UploadProgressListener on this activity reports any
        // progress.
        progressBar.setProgress(0f);
        ProgressRequestBody body = new ProgressRequestBody(song, "audio", new UploadProgressListener(this));
        // The file goes in a form part named "filename", and a second text part carries the same
        // file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("filename", song.getName(), body);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), song.getName());
        Call<String> call = UploadApiProvider.createUploadApi().usersMusicUp(part, name);
        // The template's getIsEventChangeble flag decides which of the two callbacks finishes the
        // submit.
        if (AppState.templateDetails.getTemplateData().getIsEventChangeble()) {
            call.enqueue(new MusicUploadCallback(this));
        } else {
            call.enqueue(new MusicUploadCallback2(this));
        }
    }

    /** Sends the field string as the template's creation request (a new one, or a re-edit). */
    public void sendData(String allFieldDetail) {
        ReqInsertCreationReq req = new ReqInsertCreationReq();
        req.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
        // templateId must parse as an int.
        req.setTemplateFileID(Integer.parseInt(templateId));
        req.setALLFieldDetail(allFieldDetail);
        // The composition detail is always sent empty from this screen.
        req.setTemplateCompositionDetail("");
        // Only a re-edit sets the request's video id; a new creation leaves it unset.
        if (userVideoReqId != null) {
            req.setUserVideoReqID(Integer.parseInt(userVideoReqId));
        }
        // Both callbacks first undo the touch block and hide the loading view, so a failure also
        // gives the screen back.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingView.setVisibility(View.VISIBLE);
        MainApiProvider.createMainApi().insertCreationReqAR2(req).enqueue(new Callback<DashBoardData>() {
            @Override
            public void onResponse(Call<DashBoardData> call, Response<DashBoardData> response) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
                // Success needs both an HTTP success and RetVal 1. A successful reply with any
                // other RetVal shows the server's RetMsg in a toast instead.
                if (response.isSuccessful() && response.body().getRetVal() == 1) {
                    showSuccess(response);
                } else {
                    Toast.makeText(getApplicationContext(), response.isSuccessful() ? response.body().getRetMsg() : "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DashBoardData> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The same submit under the name the fixed-field music upload uses. */
    public void submitData(String allFieldDetail) {
        sendData(allFieldDetail);
    }

    /** Sends the field string held back by the re-edit limit dialog. */
    public void proceed(Object data) {
        // data must be a String, the one onConfirm stored in inviteData, or the cast throws.
        sendData((String) data);
    }

    /**
     * The reply to a submit: a PRO template (one that asks for ads) first offers its rewarded ad,
     * any other goes on through the success dialog.
     */
    public void showSuccess(Response<DashBoardData> response) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_wedding_success_dialog);
        // Not cancelable, so the dialog can only be left through its button.
        dialog.setCancelable(false);
        TextView message = dialog.findViewById(R.id.edit_success_message);
        Button ok = dialog.findViewById(R.id.edit_success_ok);
        Integer adAmount = AppState.templateDetails.getTemplateData().getAdvAmt();
        // A null, zero or negative ad amount counts as a template without ads.
        if (adAmount != null && adAmount > 0) {
            message.setText(AppState.templateDetails.getTemplateData().getAdvMsg());
            ok.setText("Watch Ad");
            ok.setOnClickListener(new LoadRewardedAdListener(this, dialog, response));
        } else {
            message.setText(response.body().getRetMsg());
            ok.setOnClickListener(new SuccessDialogClickListener(this, dialog, response));
        }
        isDialogShowing = true;
        dialog.show();
    }

    /**
     * Scales to exactly newWidth by newHeight and ignores the aspect ratio. For example, 400x200
     * to 100x100 scales x by 0.25 and y by 0.5. The final false turns off filtering.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Checks only the extension, ignoring case. "Photo.JPG" passes, while "photo.gif" and "photo"
     * do not.
     */
    public boolean isImageFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    /** A list of images with one selected row; the similar-caricature previews use it. */
    public class PreviewHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final EditWeddingDatamanualNew this$0 = EditWeddingDatamanualNew.this;
        public final EditWeddingDatamanualNew activity = EditWeddingDatamanualNew.this;
        public final Context context;
        public List<SimilarGarvoTecDetail> items;
        public int mode;
        /**
         * -1 means no row is selected, so every row starts without highlight.
         */
        public int selectedPosition = -1;

        /**
         * list is a raw List, so it must hold SimilarGarvoTecDetail items, which onBindViewHolder
         * reads.
         */
        public PreviewHolder(Context context, List list, int mode) {
            this.context = context;
            this.items = list;
            this.mode = mode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(context).load(items.get(position).getThumbPath()).listener(new PreviewLoadListener(this)).into((ImageView) holder.itemView);
            // The selected row gets a blue background and the others none. After selectedPosition
            // changes, rows only redraw once the adapter is notified.
            holder.itemView.setBackgroundColor(position == selectedPosition ? 0xFF2196F3 : 0);
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Thumbnails of saved images; a tap shows one in the preview. */
    public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final ArrayList<String> paths;

        public ThumbnailAdapter(Context context, ArrayList<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(context).load(paths.get(position)).into((ImageView) holder.itemView);
            // Each bind builds a new ThumbnailHolder for the click listener.
            holder.itemView.setOnClickListener(new ImagePreviewClickListener(new ThumbnailHolder(context), paths.get(position)));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }

    /** What a thumbnail's click needs: where to load from and the editor. */
    public class ThumbnailHolder {
        public final Context context;
        public final EditWeddingDatamanualNew owner = EditWeddingDatamanualNew.this;

        public ThumbnailHolder(Context context) {
            this.context = context;
        }
    }

    /**
     * The face-photo slots of the caricature field, one per face input (slots): a tap picks a
     * photo for the slot, and its face crop is kept as the input's file in getSaveDir.
     */
    public class EditWeddingOwnerHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final EditWeddingDatamanualNew owner = EditWeddingDatamanualNew.this;
        /**
         * Indexed by slot position, with empty strings standing for slots that have no photo yet.
         */
        public final List<String> paths = new ArrayList<>();
        public List<GarvoTecImageDetail> slots = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView slot = new ImageView(parent.getContext());
            // Slots are 96dp squares; for example, density 2.0 gives 192 pixels, and the cast
            // truncates any fraction.
            int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
            slot.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            slot.setBackgroundColor(0xFFBDBDBD);
            return new RecyclerView.ViewHolder(slot) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView slot = (ImageView) holder.itemView;
            slot.setOnClickListener(new ImageSourceClickListener(this, position));
            if (position < slots.size()) {
                slot.setContentDescription(slots.get(position).getGarvoTecHintName());
            }
            // Glide's memory and disk caches are skipped because a replaced photo keeps the same
            // file name in getSaveDir. A cached copy would otherwise show the old face.
            if (position < paths.size() && !paths.get(position).isEmpty()) {
                Glide.with(owner).load(paths.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new GlideImageLoadListener(this)).into(slot);
            } else {
                slot.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            // The count covers both lists, so every face input shows a slot before it has a photo,
            // and a photo beyond the inputs still shows.
            return Math.max(paths.size(), slots.size());
        }

        public void updateImage(int index, String path) {
            // Pads with empty paths so that set(index) is in range. For example, with paths of
            // size 1 and index 3, three empty entries are added.
            while (paths.size() <= index) {
                paths.add("");
            }
            // For a known input, the photo is copied to ShortName.jpg in getSaveDir, replacing an
            // older copy, and the slot then points at the copy. The input is only marked selected
            // if the copy worked.
            if (index < slots.size()) {
                File saved = new File(getSaveDir(owner), slots.get(index).getShortName() + ".jpg");
                try {
                    Files.copy(new File(path).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    path = saved.getAbsolutePath();
                    slots.get(index).setIsselected(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            paths.set(index, path);
            // Only the changed slot is rebound.
            notifyItemChanged(index);
        }
    }

    /** The caricature's part images in display order. */
    public class GarvotecImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<GarvoTecImageDetail> images = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /** Loads one image for the editor; its callback toasts a failure. */
    public class ImageLoader {
        public final EditWeddingDatamanualNew activity = EditWeddingDatamanualNew.this;

        public class LoadCallback {
            public final ImageLoader loader = ImageLoader.this;
        }
    }
}
