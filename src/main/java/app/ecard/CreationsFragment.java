/*
 * Each tab click calls load, which clears the list, sends a GetCreationBoth request, and passes
 * the reply to show. show picks the layout manager and adapter for the current type and grid flag.
 * Whichever adapter is shown points its rows and the fragment's creations at the same list. Row
 * listeners call back into the fragment; requestStoragePermissions, showRetryDialog, startPayment
 * and downloadVideo first store pendingUrl, pendingAction, defaultCode, paymentType and amount,
 * and the later listeners and tasks read them. DownloadTask and ImageDownloadTask fetch files off
 * the UI thread; the image task then builds a PDF with createPdf, shares it or reports where it
 * was saved.
 */
package app.ecard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.DownloadDataModel;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCreationBoth;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.karumi.dexter.Dexter;
import com.razorpay.Checkout;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.invite.ui.MyCreationAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's "my creations" page: the user's video creations, e-cards and photoshoot images
 * (GetCreationBoth with TypeID 1, 2 or 3), one kind at a time behind three tabs; the host's
 * "from" (ecard, photoshoot) picks the first tab. The rows' listeners read {@link #creations},
 * the list on show.
 */
public class CreationsFragment extends Fragment {
    public static final int TYPE_VIDEO = 1, TYPE_ECARD = 2, TYPE_PHOTOSHOOT = 3;
    /**
     * Static, so the code from the last delete prompt is shared by every instance of the fragment.
     */
    public static int defaultCode = 0;

    public List<MyCreationnew> creations = new ArrayList<>();
    public ArrayList<Tatparaya_TemplateInfo_TT> templates;
    /**
     * Set by downloadVideo and read by DownloadTask when it is created and by ImageDownloadTask
     * when it finishes; 10 shares the PDF and 11 keeps it.
     */
    public int pendingAction;
    public String pendingUrl;
    public View progressBar;
    public int selectedIndex, paymentType, amount;
    public int type = TYPE_VIDEO;
    public RecyclerView recyclerView;
    public TextView emptyView, headerText;
    public PhotoshootAdapter photoshootAdapter;
    public CreationListAdapter creationAdapter;
    public EcardAdapter ecardAdapter;
    public CreationGridAdapter creationGridAdapter;
    /** The e-card tab shows its creations as the grid of images (the Grid tab) instead of rows. */
    public boolean grid;
    public ArrayList<String> filePaths;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creations, container, false);
        progressBar = view.findViewById(R.id.creationsProgress);
        recyclerView = view.findViewById(R.id.creationsList);
        emptyView = view.findViewById(R.id.creationsEmpty);
        headerText = view.findViewById(R.id.creationsHeader);
        // The video adapter is given the live creations list; the other adapters start with their
        // own empty lists until updateCreations runs.
        creationAdapter = new CreationListAdapter(getContext(), AppState.downloads, creations);
        ecardAdapter = new EcardAdapter();
        photoshootAdapter = new PhotoshootAdapter();
        creationGridAdapter = new CreationGridAdapter();
        // The e-card and Grid tabs both load TYPE_ECARD and differ only in the grid flag, which
        // must be set before load so show picks the right adapter.
        view.findViewById(R.id.creationsTabVideo).setOnClickListener(v -> load(TYPE_VIDEO));
        view.findViewById(R.id.creationsTabEcard).setOnClickListener(v -> {
            grid = false;
            load(TYPE_ECARD);
        });
        view.findViewById(R.id.creationsTabGrid).setOnClickListener(v -> {
            grid = true;
            load(TYPE_ECARD);
        });
        view.findViewById(R.id.creationsTabPhotoshoot).setOnClickListener(v -> load(TYPE_PHOTOSHOOT));
        // A host other than the main activity, or an unknown "from", opens the video tab.
        String from = getActivity() instanceof Hamsavahini_MainActivity_HH ? ((Hamsavahini_MainActivity_HH) getActivity()).creationsFrom : null;
        load("ecard".equals(from) ? TYPE_ECARD : "photoshoot".equals(from) ? TYPE_PHOTOSHOOT : TYPE_VIDEO);
        return view;
    }

    /** Loads one kind of the user's creations and shows it with that kind's adapter. */
    public void load(int type) {
        this.type = type;
        // Shows an empty list at once, so the previous tab's rows are gone while the request runs.
        show(new ArrayList<>());
        progressBar.setVisibility(View.VISIBLE);
        ReqGetCreationBoth request = new ReqGetCreationBoth();
        request.setDeviceID(AppState.deviceId);
        request.setTypeID(type);
        // The request carries the device id, the type and AppState.lastPosition as the user id.
        request.setUserID(AppState.lastPosition);
        MainApiProvider.createMainApi().getCreationBoth(request).enqueue(new Callback<Mycreationdata>() {
            @Override
            public void onResponse(Call<Mycreationdata> call, Response<Mycreationdata> response) {
                // A reply that arrives after the user switched tabs is dropped, so a slow reply
                // can't overwrite the newer tab; its progress bar is left for the newer request to
                // hide.
                if (!isAdded() || CreationsFragment.this.type != type) return;
                progressBar.setVisibility(View.GONE);
                // A failed reply or one with no MyCreation list shows the empty state.
                show(response.isSuccessful() && response.body().getMyCreation() != null ? response.body().getMyCreation() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<Mycreationdata> call, Throwable t) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Hands the list to the page type's adapter, which keeps it and shows or hides the empty state. */
    public void show(List<MyCreationnew> list) {
        if (type == TYPE_VIDEO) {
            // Video, e-card rows and photoshoot use two columns; only the e-card grid uses three.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(creationAdapter);
            creationAdapter.setMyCreations(list, AppState.downloads);
        } else if (type == TYPE_ECARD && grid) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(creationGridAdapter);
            creationGridAdapter.updateCreations(AppState.downloads, list);
        } else if (type == TYPE_ECARD) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(ecardAdapter);
            ecardAdapter.updateCreations(AppState.downloads, list);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(photoshootAdapter);
            photoshootAdapter.updateCreations(AppState.downloads, list);
        }
    }

    public void showEmptyState() {
        // The empty view shows for a null list as well as an empty one.
        emptyView.setVisibility(creations == null || creations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void copyFile(File source, File target) throws IOException {
        app.garvotec.FileDownloader.copyFile(source, target);
    }

    /**
     * Writes folder/Invitation.pdf with one page per image (each page the image's size, the image
     * embedded as JPEG); images that don't decode are left out.
     */
    public File createPdf(ArrayList<String> images, File folder) {
        File file = new File(folder, "Invitation.pdf");
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (String image : images) {
            Bitmap bitmap = BitmapFactory.decodeFile(image);
            if (bitmap == null) continue;
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            // page is the object number of this image's page, counted before the catalog (1) and
            // page tree (2) are put in front. Each image adds three objects: the page, its content
            // stream at page+1 and the image at page+2. For two images the pages are 3 and 6, the
            // contents 4 and 7, and the images 5 and 8.
            int page = 3 + objects.size(), w = bitmap.getWidth(), h = bitmap.getHeight();
            // Scales the unit image square to w by h points, so the image fills a page of its own
            // pixel size.
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            objects.add(("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>").getBytes());
            // Length uses the character count, which matches the byte count because the content is
            // ASCII.
            objects.add(("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream").getBytes());
            java.io.ByteArrayOutputStream xobject = new java.io.ByteArrayOutputStream();
            byte[] head = ("<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n").getBytes();
            xobject.write(head, 0, head.length);
            xobject.write(jpeg.toByteArray(), 0, jpeg.size());
            // "\nendstream" is exactly 10 bytes.
            xobject.write("\nendstream".getBytes(), 0, 10);
            objects.add(xobject.toByteArray());
            kids.append(page).append(" 0 R ");
        }
        // Counts the pages before the catalog and page tree are added; with two images, Kids is "3
        // 0 R 6 0 R " and Count is 2.
        int count = objects.size() / 3;
        // Inserted at indexes 0 and 1 so they are written as objects 1 and 2, which the page
        // objects already refer to.
        objects.add(0, "<< /Type /Catalog /Pages 2 0 R >>".getBytes());
        objects.add(1, ("<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>").getBytes());
        try (FileOutputStream out = new FileOutputStream(file)) {
            List<Integer> offsets = new ArrayList<>();
            int offset = 0;
            byte[] header = "%PDF-1.4\n".getBytes();
            out.write(header);
            offset += header.length;
            for (int n = 0; n < objects.size(); n++) {
                // Records the byte offset at which each "n 0 obj" starts, which the xref table
                // needs.
                offsets.add(offset);
                byte[] start = ((n + 1) + " 0 obj\n").getBytes(), end = "\nendobj\n".getBytes();
                out.write(start);
                out.write(objects.get(n));
                out.write(end);
                offset += start.length + objects.get(n).length + end.length;
            }
            // The xref table has one entry more than there are objects, for the free object 0;
            // with two images that makes 9 entries.
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int o : offsets) xref.append(String.format(java.util.Locale.US, "%010d 00000 n \n", o));
            // After the loop, offset is the byte position where the xref table starts, so it is
            // the startxref value.
            xref.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(offset).append("\n%%EOF\n");
            out.write(xref.toString().getBytes());
        } catch (IOException e) {
            Toast.makeText(getContext(), "PDF not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
            // Returns null after the toast, so callers must check for it before using the file.
            return null;
        }
        return file;
    }

    public void deleteRecursively(File file) {
        File[] children = file.listFiles();
        // Children go first because a folder must be empty before it can be deleted; listFiles
        // gives null for a plain file.
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    /** The app's unzip(File, File): it makes the destination first, so a photoshoot row's image (no zip) gets its folder too. */
    public static void unzip(File archive, File destination) throws IOException {
        com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT.unzip(archive, destination);
    }

    /** Asks for storage access (Dexter); the listener then runs pendingAction for the row. */
    public void requestStoragePermissions(String url, int position) {
        // Stored before the permission check so the listener can read the URL once access is
        // granted.
        pendingUrl = url;
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new CreationPermissionListener(this, position))
                .check();
    }

    public static void requestStoragePermissions(CreationsFragment fragment, String url, int position) {
        fragment.requestStoragePermissions(url, position);
    }

    public void showSettingsDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("Need Permissions")
                .setMessage("This app needs permission to use this feature. You can grant them in app settings.")
                .setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                    dialog.cancel();
                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)), 101);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    /** The row's delete prompt: Yes deletes the creation (DeleteCreationNew), No closes it. */
    public void showRetryDialog(int position, int code) {
        // Stored in the static field for the listeners of the dialog to read.
        defaultCode = code;
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.creations_delete_dialog);
        dialog.findViewById(R.id.creationsDeleteYes).setOnClickListener(new DeleteCreationClickListener(this, position, dialog));
        dialog.findViewById(R.id.creationsDeleteNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    public static void showRetryDialog(CreationsFragment fragment, int position, int code) {
        fragment.showRetryDialog(position, code);
    }

    /** Opens checkout for an e-card or photoshoot creation (paymentType 2 or 3) at price rupees. */
    public void startPayment(int price, Integer fileId, int type) {
        paymentType = type;
        amount = price;
        Checkout checkout = new Checkout();
        // With no key in AppState, Checkout is opened without setting one.
        if (!android.text.TextUtils.isEmpty(AppState.razorpayKey)) checkout.setKeyID(AppState.razorpayKey);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "EventCards");
            // The description joins the user id, the request id of the creation at selectedIndex
            // and the file id with "~~", so selectedIndex must point at the row being paid for.
            options.put("description", "Userid" + AppState.dashBoardData.getDashBoardData().getUserID() + "~~" + creations.get(selectedIndex).getUserVideoReqID() + "~~" + fileId);
            options.put("currency", "INR");
            // The amount is sent in paise: a price of 49 rupees becomes 4900.
            options.put("amount", price * 100);
            JSONObject prefill = new JSONObject();
            prefill.put("email", "support@mail.example");
            prefill.put("contact", AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());
            options.put("prefill", prefill);
            checkout.open(getActivity(), options);
        } catch (Exception e) {
            // Any failure while building the options or opening checkout, including a bad
            // selectedIndex, ends in this toast.
            Toast.makeText(getActivity(), "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Saves the video at url into Downloads/Invitation Design. */
    public void downloadVideo(String url, int action) {
        pendingUrl = url;
        // pendingAction must be set before the task is made, because DownloadTask reads it when it
        // is created.
        pendingAction = action;
        new DownloadTask(selectedIndex).execute(url);
    }

    /** The video rows (MyCreationAdapter's layout and listeners). */
    public class CreationListAdapter extends MyCreationAdapter {
        public final CreationsFragment fragment = CreationsFragment.this;

        public CreationListAdapter(Context context, ArrayList<DownloadDataModel> model, List<MyCreationnew> list) {
            super(context, model, list);
        }

        public void setMyCreations(List<MyCreationnew> list, ArrayList<DownloadDataModel> downloads) {
            // The fragment and the adapter share one list, so the fragment's row listeners see
            // what is on screen.
            fragment.creations = list;
            creations = list;
            notifyDataSetChanged();
            fragment.showEmptyState();
        }
    }

    /** A row of the e-card and photoshoot lists: its picture, title and action buttons. */
    public static class CreationHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CreationHolder(View view) {
            super(view);
            image = view.findViewById(R.id.creationImage);
            title = view.findViewById(R.id.creationTitle);
        }
    }

    public abstract class CreationRowAdapter extends RecyclerView.Adapter<CreationHolder> {
        public final CreationsFragment fragment = CreationsFragment.this;
        public final CreationsFragment creationsFragment = CreationsFragment.this;
        public List<MyCreationnew> creations = new ArrayList<>();

        public void updateCreations(ArrayList<DownloadDataModel> downloads, List<MyCreationnew> list) {
            // The fragment's list is set before showEmptyState, which reads it.
            fragment.creations = list;
            creations = list;
            notifyDataSetChanged();
            fragment.showEmptyState();
        }

        @Override
        public int getItemCount() {
            return creations == null ? 0 : creations.size();
        }

        @NonNull
        @Override
        public CreationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.creations_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CreationHolder holder, int position) {
            MyCreationnew creation = creations.get(position);
            holder.title.setText(creation.getCategoryName());
            // Only the first comma-separated thumb is shown, e.g. "a.png,b.png" shows a.png.
            String[] thumbs = String.valueOf(creation.getThumbList()).split(",");
            Glide.with(holder.image).load(thumbs[0]).into(holder.image);
            // The pay button is hidden for creations whose PaymentStatusID is 1.
            holder.itemView.findViewById(R.id.creationPay).setVisibility(creation.getPaymentStatusID() == 1 ? View.GONE : View.VISIBLE);
            ImageSlider slider = holder.itemView.findViewById(R.id.creationSlider);
            // Rows whose layout has no creationSlider skip the slides.
            if (slider != null) {
                List<SlideModel> slides = new ArrayList<>();
                for (String uri : String.valueOf(creation.getHDThumbList()).split(",")) slides.add(new SlideModel(uri, null, ScaleTypes.FIT));
                slider.setImageList(slides);
            }
            bind(holder.itemView, position);
        }

        public abstract void bind(View row, int position);
    }

    public class EcardAdapter extends CreationRowAdapter {
        public ArrayList<String> pairs = new ArrayList<>();

        @Override
        public void bind(View row, int position) {
            row.findViewById(R.id.creationImage).setOnClickListener(new FullscreenClickListener(this, position));
            row.findViewById(R.id.creationEdit).setOnClickListener(v -> {
                // The creation's pages as the editor saved them under its request id.
                com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT db =
                        com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT.getDbHandler(getContext());
                // The pages are read from the local database on each edit click, and the database
                // is closed right after.
                ArrayList<Tatparaya_TemplateInfo_TT> pages = db.getTemplateListcreatidvice("USER", creations.get(position).getUserVideoReqID(), true);
                db.close();
                // pairs is rebuilt from the pages' thumb URIs before the click is passed on to
                // TemplateClickListener.
                pairs = new ArrayList<>();
                for (Tatparaya_TemplateInfo_TT page : pages) pairs.add(page.getTHUMB_URI());
                new TemplateClickListener(this, pages, position).onClick(v);
            });
            row.findViewById(R.id.creationSave).setOnClickListener(new ShareOptionsClickListener(this, position));
            row.findViewById(R.id.creationShare).setOnClickListener(new ShareImageClickListener(this, position));
            row.findViewById(R.id.creationPay).setOnClickListener(new TemplatePriceClickListener(this, position));
            row.findViewById(R.id.creationLink).setOnClickListener(new InviteDialogClickListener(this, position));
            row.findViewById(R.id.creationDelete).setOnClickListener(new ShowVideoInfoClickListener(this, position));
            row.findViewById(R.id.creationPdf).setOnClickListener(new ExportPdfClickListener(this, position));
            row.findViewById(R.id.creationSharePdf).setOnClickListener(new ViewPdfClickListener(this, position));
            row.findViewById(R.id.creationSharePng).setOnClickListener(new ShareVideoClickListener(this, position));
            row.findViewById(R.id.creationSendLink).setOnClickListener(new ShareLinkClickListener(this, position));
            ((ImageSlider) row.findViewById(R.id.creationSlider)).setItemClickListener(new GalleryItemSelectListener(this));
            // The pages' HD images, each followed by a comma, for the share screen.
            StringBuilder uris = new StringBuilder();
            // Each HD URI is followed by a comma, so "a,b" becomes "a,b,".
            for (String uri : String.valueOf(creations.get(position).getHDThumbList()).split(",")) uris.append(uri).append(",");
            row.findViewById(R.id.creationMultiShare).setOnClickListener(new MultiShareClickListener(this, position, uris));
            row.findViewById(R.id.creationPaidShare).setOnClickListener(new PaidShareClickListener(this, position));
        }
    }

    public class PhotoshootAdapter extends CreationRowAdapter {
        @Override
        public void bind(View row, int position) {
            row.findViewById(R.id.creationImage).setOnClickListener(new OpenCreationClickListener(this, position));
            row.findViewById(R.id.creationEdit).setOnClickListener(new EditPosterClickListener(this, position));
            row.findViewById(R.id.creationSave).setOnClickListener(new SaveImageClickListener(this, position));
            row.findViewById(R.id.creationShare).setOnClickListener(new GalleryShareClickListener(this, position));
            // Photoshoot rows have no pay button, and the send-link, multi-share and paid-share
            // buttons are hidden below.
            row.findViewById(R.id.creationPay).setVisibility(View.GONE);
            row.findViewById(R.id.creationLink).setOnClickListener(new ShareLinkClickListener2(this, position));
            row.findViewById(R.id.creationDelete).setOnClickListener(new PositionClickListener(this, position));
            row.findViewById(R.id.creationPdf).setOnClickListener(new VideoSaveClickListener(this, position));
            row.findViewById(R.id.creationSharePdf).setOnClickListener(new VideoCopyClickListener(this, position));
            row.findViewById(R.id.creationSharePng).setOnClickListener(new DownloadVideoClickListener(this, position));
            ((ImageSlider) row.findViewById(R.id.creationSlider)).setItemClickListener(new GalleryItemClickListener(this));
            for (int id : new int[]{R.id.creationSendLink, R.id.creationMultiShare, R.id.creationPaidShare}) row.findViewById(id).setVisibility(View.GONE);
        }
    }

    /** The Grid tab's e-card images: buy, share and the image e-invitation. */
    public class CreationGridAdapter extends CreationRowAdapter {
        @NonNull
        @Override
        public CreationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Grid items use their own layout in place of the row layout; binding is the same.
            return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.creations_grid_item, parent, false));
        }

        @Override
        public void bind(View row, int position) {
            row.findViewById(R.id.creationPay).setOnClickListener(new PurchaseClickListener(this, position));
            row.findViewById(R.id.creationShare).setOnClickListener(new ShareImageClickListener2(this, position));
            row.findViewById(R.id.creationLink).setOnClickListener(new ImageInvitationClickListener(this, position));
        }
    }

    /**
     * Downloads a creation's file (the row's HD video or the URL given) into
     * Downloads/Invitation Design; for the e-card exports (pendingAction 2, 11, 3 or 10) it runs
     * the export that Dexter's listener runs below Android 11 instead.
     */
    public class DownloadTask extends AsyncTask<String, Integer, File> {
        public final int position;
        /**
         * Worked out when the task is made, from the pendingAction that downloadVideo set just
         * before.
         */
        public final boolean export = pendingAction == 2 || pendingAction == 11 || pendingAction == 3 || pendingAction == 10;

        public DownloadTask(int position) {
            this.position = position;
        }

        @Override
        protected File doInBackground(String... urls) {
            // An export downloads nothing and goes straight to onPostExecute.
            if (export) return null;
            try {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invitation Design");
                folder.mkdirs();
                String name = urls[0].substring(urls[0].lastIndexOf('/') + 1);
                // The name is the URL's last path segment; a URL ending in '/' gives an empty
                // name, so a timestamped name is used.
                File file = new File(folder, name.isEmpty() ? "Invitation" + System.currentTimeMillis() : name);
                try (InputStream in = new URL(urls[0]).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return file;
            } catch (Exception e) {
                // Any failure, including a bad URL or storage access, returns null, which
                // onPostExecute reports as "Download failed".
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // Skips all UI work once the fragment is detached.
            if (!isAdded()) return;
            if (export) {
                new CreationPermissionListener(CreationsFragment.this, position).runPendingAction();
                return;
            }
            if (file == null) {
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getContext(), "Saved in " + file.getParent(), Toast.LENGTH_LONG).show();
            MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, new MediaScanListener(CreationsFragment.this));
        }
    }

    /**
     * Downloads a photoshoot creation's images (the URLs given) into
     * Downloads/Invitation Design/PDF<id>, counting them in the header, and makes them one PDF:
     * pendingAction 11 keeps it, 10 shares it.
     */
    public class ImageDownloadTask extends AsyncTask<String, Integer, ArrayList<String>> {
        public final CreationsFragment fragment = CreationsFragment.this;
        public final int position;
        public final File folder;

        public ImageDownloadTask(int position) {
            this.position = position;
            // The folder is named from the creation at position, so position must be valid when
            // the task is made.
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invitation Design/PDF" + creations.get(position).getUserVideoReqID());
        }

        @Override
        protected ArrayList<String> doInBackground(String... urls) {
            folder.mkdirs();
            ArrayList<String> images = new ArrayList<>();
            for (String url : urls) {
                // Files are numbered by successes so far, so a failed download leaves no gap: with
                // the second of three failing, the files are Invitation1 and Invitation2.
                File file = new File(folder, "Invitation" + (images.size() + 1) + ".png");
                try (InputStream in = new URL(url).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    images.add(file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Progress goes through headerText.post, since the header can only be changed on
                // the UI thread.
                headerText.post(new DownloadProgressUpdater(this, images.size(), urls));
            }
            MediaScannerConnection.scanFile(headerText.getContext().getApplicationContext(), images.toArray(new String[0]), null, new MediaScanLogger(this));
            return images;
        }

        @Override
        protected void onPostExecute(ArrayList<String> images) {
            if (!isAdded()) return;
            if (images.isEmpty()) {
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_LONG).show();
                return;
            }
            File pdf = createPdf(images, folder);
            // createPdf has already shown its own toast when it returns null.
            if (pdf == null) return;
            MediaScannerConnection.scanFile(getContext(), new String[]{pdf.getPath()}, new String[]{"application/pdf"}, new MediaScanReporter(this));
            if (pendingAction == 10) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // The PDF is shared through a FileProvider URI with authority
                // "<package>.provider", with read access granted to the app that receives it.
                share.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", pdf));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share PDF using"));
            } else {
                Toast.makeText(getContext(), "PDF Saved in " + folder + " Location", Toast.LENGTH_LONG).show();
            }
        }
    }
}
