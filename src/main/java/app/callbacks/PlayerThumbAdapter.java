/*
 * RecyclerView adapter whose holders wrap a card layout containing a MasterExoPlayer view.
 * onCreateViewHolder inflates each card as a PlayerViewHolder, and onBindViewHolder sizes the card
 * from the default display's metrics before reaching the player. The adapter keeps no item data
 * and reports a count of zero.
 */
package app.callbacks;

import android.view.LayoutInflater;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.master.exoplayer.MasterExoPlayer;

public class PlayerThumbAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Override
  public int getItemViewType(int position) {
      // always throws NullPointerException
      throw null;
  }

  /**
   * Holds the card's root view and its MasterExoPlayer, looked up once when the holder is created.
   */
  public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public MasterExoPlayer player;
        public View rootView;

        public PlayerViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.player = (MasterExoPlayer) view.findViewById(R.id.ExoPlayer);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.card_Idea);
        }
    }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, final int position) {
      try {
          PlayerViewHolder playerViewHolder = (PlayerViewHolder) itemViewHolder;
          ViewGroup.LayoutParams layoutParams = playerViewHolder.itemView.getLayoutParams();
          DisplayMetrics displayMetrics = new DisplayMetrics();
          ((WindowManager) playerViewHolder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
          // Width is a third of the screen width, so 1080 pixels gives 360.
          layoutParams.width = (int) (((long) displayMetrics.widthPixels) / 3);
          ViewGroup.LayoutParams layoutParams2 = playerViewHolder.itemView.getLayoutParams();
          DisplayMetrics displayMetrics2 = new DisplayMetrics();
          ((WindowManager) playerViewHolder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics2);
          // Height is the screen height divided by 3.5, so 2100 pixels gives 600.
          layoutParams2.height = (int) (((long) displayMetrics2.heightPixels) / 3.5d);
          MasterExoPlayer masterExoPlayer = playerViewHolder.player;
          // always throws NullPointerException, handled below
          throw null;
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // Inflated with the parent for its layout params but not attached, because RecyclerView
      // attaches holders itself.
      return new PlayerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_idea_home_big, viewGroup, false));
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder itemViewHolder) {
      super.onViewRecycled(itemViewHolder);
  }

  @Override
  public int getItemCount() {
      return 0;
  }

}
