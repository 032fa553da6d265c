/*
 * Extends CategoryVideoAdapter only to keep the owning InviteTemplatesFragment, which
 * TemplateResponseCallback uses to reach that fragment's activity, context and loadingBar.
 */
package app.ecard;

import android.content.Context;

import java.util.ArrayList;

import app.invite.ui.CategoryVideoAdapter;

public class TemplateListAdapter extends CategoryVideoAdapter {
  public final InviteTemplatesFragment fragment;

  public TemplateListAdapter(InviteTemplatesFragment fragment, Context context, ArrayList categories) {
    super(context, categories);
    this.fragment = fragment;
  }
}
