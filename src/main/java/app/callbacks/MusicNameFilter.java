/*
 * Predicate that keeps music items whose name contains the query, ignoring case; an empty query
 * matches every item.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.models.MusicData.MusicClas;

public final class MusicNameFilter implements    java.util.function.Predicate<MusicClas> {
  public final String query;
  @Override
  public final boolean test(MusicClas obj) {
      return ((obj).getMusicName().toLowerCase().contains(
              this.query.toLowerCase()
      ));
  }
  public MusicNameFilter(String str) {
      this.query = str;
  }


}
