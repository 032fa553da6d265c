/*
 * An abstract RecyclerView adapter that shows photoshoot category items as fixed-size cards, each
 * loading one preview image with Glide. Each card is sized from the activity's display when it is
 * created. Binding hooks the cover and slider clicks to listeners that remember the position. A
 * tap on the whole card is passed through a SubCategoryAdapter3 to its parent adapter. The context
 * must be an Activity, because both card sizing and binding cast it to one.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import app.garvotec.AppState;
import com.denzcoskun.imageslider.models.SlideModel;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Photoshoot.PhotoShootCatDatum;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;

import java.util.ArrayList;

public abstract class PhotoShootAdapter extends RecyclerView.Adapter {

	/**
	 * The column count given at construction. Here it is only reported, as a string, when a card
	 * is tapped; it does not shape the layout.
	 */
	public int columns;
	public Context context;
	public ArrayList<PhotoShootCatDatum> items;

	public PhotoShootAdapter(Context context, ArrayList<PhotoShootCatDatum> items, int columns, int itemLayout) {
		this.columns = columns;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty instead of throwing.
		return items != null ? items.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_categories_photoshoot, parent, false);

		DisplayMetrics displayMetrics8 = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics8);
		// Each card is sized from the screen. For example, a 1080x2400 px display gives 2400 / 2.8
		// = 857 px high and 1080 / 2.2 = 490 px wide, since the int cast truncates.
		root.getLayoutParams().height = (int) (displayMetrics8.heightPixels / 2.8);
		root.getLayoutParams().width = (int) (displayMetrics8.widthPixels / 2.2);
		root.requestLayout();
		return new PhotoShootViewHolder(root);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// The scroll listener is added only when the list uses a LinearLayoutManager and already
		// has items when it is attached.
		if (layoutManager instanceof LinearLayoutManager && getItemCount() > 0) {
			final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PhotoShootViewHolder viewHolder = (PhotoShootViewHolder) holder;

		// Any failure while binding is printed and swallowed, which can leave the holder partly
		// bound.
		try {
			DisplayMetrics displayMetrics9 = AppState.displayMetrics;
			float density = displayMetrics9.scaledDensity;
			float dpWidth = displayMetrics9.widthPixels - 24.0f * density;
			int columnWidth = (int) dpWidth / 2;

			DisplayMetrics displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int width = displayMetrics.widthPixels / 2;

			DoubleBounce loadingDrawable = new DoubleBounce();

			// Every bind installs a fresh DoubleBounce spinner on the progress bar.
			viewHolder.progress.setIndeterminateDrawable(loadingDrawable);
			PhotoShootCatDatum item = items.get(position);

			// The cover and slider listeners capture the position as it was at bind time.
			viewHolder.cover.setOnClickListener(new PositionClickListener(this, position));

			String url = item.getPreview().replace("https", "http");

			Glide.with(context).load(url).into(viewHolder.preview);
			ArrayList<SlideModel> imageItemArrayList = new ArrayList<>();

			// The slider gets an empty list and is hidden, while the image container is shown, so
			// each card displays only the single preview image.
			viewHolder.slider.setImageList(imageItemArrayList);
			viewHolder.slider.setVisibility(View.GONE);
			viewHolder.container.setVisibility(View.VISIBLE);
			viewHolder.badge.setVisibility(View.GONE);
			viewHolder.slider.setItemClickListener(new SelectionListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the six views that binding writes to. The other views it looks up are found but not
	 * kept.
	 */
	public class PhotoShootViewHolder extends RecyclerView.ViewHolder {
		public ImageView cover;
		public ImageView badge;
		public RelativeLayout container;
		public ImageView preview;
		public ProgressBar progress;
		public ImageSlider slider;


		public PhotoShootViewHolder(View view) {

			super(view);
			TextView view1 = (TextView) view.findViewById(R.id.text);
			Hamsavahini_CustomeTextView_HH textView = (Hamsavahini_CustomeTextView_HH) view.findViewById(R.id.tv_viewcount);
			Hamsavahini_CustomeTextView_HH textView2 = (Hamsavahini_CustomeTextView_HH) view.findViewById(R.id.tv_category_type);
			cover = (ImageView) view.findViewById(R.id.iv_cover);
			ImageView view2 = (ImageView) view.findViewById(R.id.iv_block);
			badge = (ImageView) view.findViewById(R.id.iv_pro_badge);
			ImageView view3 = (ImageView) view.findViewById(R.id.iv_thumbnail);
			container = (RelativeLayout) view.findViewById(R.id.image_container);
			RelativeLayout view4 = (RelativeLayout) view.findViewById(R.id.cv_rowimg);
			RelativeLayout view5 = (RelativeLayout) view.findViewById(R.id.ll_cp);
			RelativeLayout view6 = (RelativeLayout) view.findViewById(R.id.cv_edit);
			preview = (ImageView) view.findViewById(R.id.preview);
			progress = (ProgressBar) view.findViewById(R.id.progress);
			TextView view7 = (TextView) view.findViewById(R.id.tv_share);
			TextView view8 = (TextView) view.findViewById(R.id.tv_more);
			TextView view9 = (TextView) view.findViewById(R.id.tv_edit);
			TextView view10 = (TextView) view.findViewById(R.id.tv_download);
			DoubleBounce loadingDrawable = new DoubleBounce();
			progress.setIndeterminateDrawable(loadingDrawable);
			slider = (ImageSlider) view.findViewById(R.id.imcollage);
			// A row click reports its position and the column count as strings. The owner must be
			// a SubCategoryAdapter3, whose parent group adapter opens the photoshoot list.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PhotoShootAdapter owner = PhotoShootAdapter.this;
					String str = "";
					// If the holder has no adapter position when tapped, this is
					// RecyclerView.NO_POSITION (-1) and is sent as "-1".
					int adapterPosition4 = getAdapterPosition();
					String i1d = str + adapterPosition4;
					{
						String str2 = "";
						int columns = owner.columns;
						{
							String str3 = str2 + columns;
							((SubCategoryAdapter3) owner).parentAdapter.onItemClicked("1", i1d, str3);
						}
					}
				}
			});
		}
	}
}
