/*
 * Routes some requests to a separate fetch path before falling back to the inherited one.
 * createRequestQueue builds an instance over an nh and a disk directory named admob_volley under
 * the app cache directory, capped at 20 * 1024 * 1024 (20971520). It wraps both in an rg with the
 * value 4, calls d() on it and returns it. a() tries m60 only for requests whose a() is 0 and
 * whose n() URL matches the pattern read for ux.x4; every other case, and a null m60 result, goes
 * to super.a.
 */
package app.ads;

import android.content.Context;

import b5.g_2;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.rg;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.xb3;
import com.google.android.gms.internal.ads.yb3;
import com.google.android.gms.internal.ads.zg;
import com.google.android.gms.internal.ads.zzarn;

import java.io.File;
import java.util.regex.Pattern;

import x4.v_2;
import x4.y_2;

public final class GmsCoreAssetNetwork extends ah {
  private final Context context;

  private GmsCoreAssetNetwork(Context context, zg httpStack) {
    super(httpStack);
    this.context = context;
  }

  public static rg createRequestQueue(Context context) {
    GmsCoreAssetNetwork assetNetwork = new GmsCoreAssetNetwork(context, new nh(null, null));
    File cacheDir = new File(
      yb3.a(
        xb3.a(), context.getCacheDir(), "admob_volley"));
    rg requestQueue = new rg(new ih(cacheDir, 20 * 1024 * 1024), assetNetwork, 4);
    requestQueue.d();
    return requestQueue;
  }

  @Override
  public final ng a(qg request)
    throws zzarn {
    if (request.a() == 0) {
      String url = request.n();
      lx adsPattern = ux.x4;
      if (Pattern.matches((String) y_2.c().a(adsPattern), url)) {
        v_2.b();
        // Both the pattern match and g_2.y with 13400000 on the stored context must pass; if
        // either fails, m60 is skipped without logging.
        if (g_2.y(this.context, 13400000)) {
          ng response = new m60(this.context).a(request);
          if (response != null) {
            StringBuilder builder = new StringBuilder(34);
            builder.append("Got gmscore asset response: ");
            builder.append(String.valueOf(request.n()));
            AdsLogger.log(builder.toString());
            return response;
          } else {
            StringBuilder builder = new StringBuilder(42);
            builder.append("Failed to get gmscore asset response: ");
            builder.append(String.valueOf(request.n()));
            AdsLogger.log(builder.toString());
          }
        }
      }
    }

    return super.a(request);
  }
}
