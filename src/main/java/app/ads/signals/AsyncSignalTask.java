/*
 * Runs one of ten async steps behind a single qa1 callback, picked by the kind that the chosen
 * constructor sets. Each constructor stores its three arguments in first, second and third, and b
 * casts them back by kind, together with the value it is handed. The steps gather view signals for
 * a click, pass a result on and hand a pending future to r1_2.i, send a JSON call into a web view,
 * build a preload payload, render and wrap ad views, load the items of a list, and choose the
 * first-party render path. Every branch returns a db1.
 */
package app.ads.signals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.s1_2;

import e3.a31;
import e3.ac0;
import e3.at0;
import e3.b21;
import e3.cv;
import e3.d70;
import e3.db0;
import e3.db1;
import e3.dt0;
import e3.e30;
import e3.e60;
import e3.ek;
import e3.f21;
import e3.f60;
import e3.fn0;
import e3.g60;
import e3.g80;
import e3.ga0;
import e3.gn0;
import e3.ha0;
import e3.hc0;
import e3.in0;
import e3.io;
import e3.j01;
import e3.ja0;
import e3.km0;
import e3.np0;
import e3.oc0;
import e3.q01;
import e3.qa1;
import e3.qt;
import e3.qt0;
import e3.rs0;
import e3.sk;
import e3.sp;
import e3.u11;
import e3.vk;
import e3.vs0;
import e3.wc0;
import e3.ws0;
import e3.x11;
import e3.xa1;
import e3.xs0;
import e3.y8;
import e3.ys0;
import e3.z11;
import e3.z70;

import i2.m0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncSignalTask implements qa1 {
    /**
     * Selects the branch of b. The ten constructors set values 0 to 9, and kind 9 falls to the
     * default branch.
     */
    public final int kind;

    /**
     * The types held in these three slots depend on kind, and b casts them back without checks, so
     * a slot must hold what its branch expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The km0 array works as a holder that case 0 fills with the km0 it receives.
     */
    public AsyncSignalTask(AdClickHandler first, km0[] second, String third) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(oc0 first, xa1 second, db1 third) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The JSON arguments go into second and the function name into third, the reverse of the
     * parameter order, and case 2 reads them that way.
     */
    public AsyncSignalTask(km0 first, String second, JSONObject third) {
        kind = 2;
        this.first = first;
        this.second = third;
        this.third = second;
    }

    /**
     * These are swapped as well: second holds the signals JSON and third the response body, which
     * is how case 3 reads them.
     */
    public AsyncSignalTask(sk first, String second, String third) {
        kind = 3;
        this.first = first;
        this.second = third;
        this.third = second;
    }

    public AsyncSignalTask(ws0 first, b21 second, u11 third) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(ys0 first, b21 second, u11 third) {
        kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(at0 first, View second, u11 third) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(dt0 first, View second, u11 third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(p3_2 first, b21 second, u11 third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AsyncSignalTask(j01 first, a31 second, wc0 third) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter named third is the value the branch works on. It is not the field this.third,
     * which the branches reach with the this prefix.
     */
    @Override // e3.qa1
    public final db1 b(Object third) throws e60, JSONException {
        switch (kind) {
            case 0:
                AdClickHandler click_handler = (AdClickHandler) this.first;
                km0[] holder = (km0[]) this.second;
                String imp_signal = (String) this.third;
                km0 classifier = (km0) third;
                // Puts the received km0 into the shared array so the code that built this task can
                // reach it after the step runs.
                holder[0] = classifier;
                Map<String, WeakReference<View>> map = click_handler.viewTracker.f;
                // The view map is passed for two parameters, and all four signals come from the
                // same context and viewTracker.e.
                JSONObject asset_view_signal = i2.m0_2.e(click_handler.context, map, map, click_handler.viewTracker.e);
                JSONObject ad_view_signal = i2.m0_2.b(click_handler.context, click_handler.viewTracker.e);
                JSONObject scroll_view_signal = i2.m0_2.c(click_handler.viewTracker.e);
                JSONObject lock_screen_signal = i2.m0_2.d(click_handler.context, click_handler.viewTracker.e);
                JSONObject viewSignals = new JSONObject();
                viewSignals.put("asset_view_signal", asset_view_signal);
                viewSignals.put("ad_view_signal", ad_view_signal);
                viewSignals.put("scroll_view_signal", scroll_view_signal);
                viewSignals.put("lock_screen_signal", lock_screen_signal);
                if (imp_signal == "google.afma.nativeAds.getPublisherCustomRenderedClickSignals") {
                    viewSignals.put("click_signal", m0_2.f(null, click_handler.context, click_handler.clickDetails, click_handler.clickSource));
                }
                return classifier.a(imp_signal, viewSignals);
            case 1:
                oc0 source = (oc0) this.first;
                xa1 callback = (xa1) this.second;
                db1 pending = (db1) this.third;
                hc0 result = (hc0) third;
                // A null result skips the callback, but the pending future is still passed on.
                if (result != null) {
                    callback.e(result);
                }
                // The value from sp.a.n() is read as milliseconds and goes to r1_2.i along with
                // source.b.
                db1 timed = r1_2.i(pending, (Long) sp.a.n(), TimeUnit.MILLISECONDS, source.b);
                return timed;
            case 2:
                final km0 engine = (km0) this.first;
                String functionName = (String) this.third;
                JSONObject args = (JSONObject) this.second;
                cv webView = (a2_2) third;
                p0_2 listeners = engine.i;

                s1_2 response = new s1_2<>();
                final com.google.android.gms.ads.internal.util.g_2 internalUtil = g2.n_2.B.c;

                // The response listener is registered under the request id before the call is made.
                final String requestId = UUID.randomUUID().toString();
                listeners.a(requestId, new qt(response));
                try {
                    // The id is the same UUID under which the listener was stored in engine.i, so
                    // a reply can be tied to this request.
                    JSONObject request = new JSONObject();
                    request.put("id", requestId);
                    request.put("args", args);
                    webView.B(functionName, request);
                    return response;
                } catch (Exception e) {
                    response.c(e);
                    return response;
                }
            case 3:
                final String responseBody = (String) this.third;
                String signalsJson = (String) this.second;
                String preloadInput = (String) third;
                // Builds an object with request (base_url and parsed signals), response (empty
                // headers and body) and empty flags.
                JSONObject loaderPayload = new JSONObject();
                JSONObject loaderRequest = new JSONObject();
                JSONObject loaderResponse = new JSONObject();
                try {
                    loaderResponse.put("headers", new JSONObject());
                    loaderResponse.put("body", responseBody);
                    loaderRequest.put("base_url", "");
                    // Invalid signalsJson throws here. The catch rethrows it with the message
                    // after the "Preloaded loader: " prefix, or the bare prefix when the message
                    // is empty.
                    loaderRequest.put("signals", new JSONObject(signalsJson));
                    loaderPayload.put("request", loaderRequest);
                    loaderPayload.put("response", loaderResponse);
                    loaderPayload.put("flags", new JSONObject());
                } catch (JSONException jsonError) {
                    String errorMessage = String.valueOf(jsonError.getMessage());
                    throw new JSONException(errorMessage.length() != 0 ? "Preloaded loader: ".concat(errorMessage) : new String("Preloaded loader: "));
                }
                return r1_2.a(loaderPayload);
            case 4:
                ws0 viewRenderer = (ws0) this.first;
                b21 viewRequest = (b21) this.second;
                u11 viewResponse = (u11) this.third;
                // This one ek, built from the renderer's context and viewResponse.u, feeds both
                // the view creation and the ha0 given to the component.
                ek viewSpec = v.a_2.h((Context) viewRenderer.c, viewResponse.u);
                a2_2 adView = ((gn0) viewRenderer.d).a(viewSpec, viewResponse, (x11) viewRequest.b.g);
                ga0 component = ((ja0) viewRenderer.b).a(new d70(viewRequest, viewResponse, null), new ha0((View) adView, adView, v.a_2.l(viewSpec), viewResponse.W, viewResponse.a0, viewResponse.K));
                ((z70) component).K0.a().a(adView, false, null);
                // The component is prepared and the vs0 listener is registered on e30.f before
                // fn0.b starts the load.
                component.d().S(new vs0(adView), e30.f);
                fn0 viewLoader = ((z70) component).K0.a();
                z11 viewLoadSpec = viewResponse.s;
                // The load uses viewResponse.s.b and s.a, and its future is mapped through a q01
                // holding the component, on e30.f.
                return r1_2.k(fn0.b(adView, viewLoadSpec.b, viewLoadSpec.a), new q01(component), e30.f);
            case 5:
                ys0 frameRenderer = (ys0) this.first;
                b21 frameRequest = (b21) this.second;
                u11 frameResponse = (u11) this.third;
                ek frameSpec = v.a_2.h(frameRenderer.b, frameResponse.u);
                a2_2 frameView = frameRenderer.c.a(frameSpec, frameResponse, (x11) frameRequest.b.g);
                ((g60) frameView).e.z0(frameResponse.S);
                // Wraps the view with ac0.a only when flag io.X4 reads true and frameResponse.d0
                // is set. Otherwise it builds an in0 with the value from frameRenderer.f.
                FrameLayout layout = (vk.d.c.a(io.X4).booleanValue() && frameResponse.d0) ? ac0.a(frameRenderer.b, (View) frameView, frameResponse) : new in0(frameRenderer.b, (View) frameView, frameRenderer.f.a(frameResponse));
                db0 frameComponent = frameRenderer.a.c(new d70(frameRequest, frameResponse, null), new q3_2(layout, frameView, new xs0(frameView, 0), v.a_2.l(frameSpec)));
                ((g80) frameComponent).f1.a().a(frameView, false, null);
                frameComponent.d().S(new rs0(frameView, 1), e30.f);
                fn0 frameLoader = ((g80) frameComponent).f1.a();
                db1 frameFuture = fn0.b(frameView, frameResponse.s.b, frameResponse.s.a);
                // The f60 listener is added only when frameResponse.I is set, while the y8
                // listener is added for every load. Both run on frameRenderer.e.
                if (frameResponse.I) {
                    ((s1_2) frameFuture).e.b(new f60(frameView, 2), frameRenderer.e);
                }
                ((s1_2) frameFuture).e.b(new y8(frameRenderer, frameView), frameRenderer.e);
                return r1_2.k(frameFuture, new q01(frameComponent), e30.f);
            case 6:
                at0 wrapperSource = (at0) this.first;
                // Cases 6 and 7 load nothing: they wrap the stored view for the stored u11 with
                // ac0.a and return it through r1_2.a.
                return r1_2.a(ac0.a(wrapperSource.b, (View) this.second, (u11) this.third));
            case 7:
                dt0 layoutSource = (dt0) this.first;
                return r1_2.a(ac0.a(layoutSource.b, (View) this.second, (u11) this.third));
            case 8:
                p3_2 responseLoader = (p3_2) this.first;
                b21 listRequest = (b21) this.second;
                u11 listResponse = (u11) this.third;
                JSONArray items = (JSONArray) third;
                // An empty array returns one a8 holding np0(3), and no item is loaded.
                if (items.length() == 0) {
                    return new a8<>(new np0(3));
                }
                // When k is above 1 the result is a list of exactly k futures. For k = 3 and two
                // items, that is two item loads plus one np0(3) placeholder, and
                // responseLoader.d.a gets min(2, 3) = 2.
                if (((f21) listRequest.a.f).k > 1) {
                    int length = items.length();
                    responseLoader.d.a(Math.min(length, ((f21) listRequest.a.f).k));
                    ArrayList results = new ArrayList(((f21) listRequest.a.f).k);
                    for (int i = 0; i < ((f21) listRequest.a.f).k; i++) {
                        if (i < length) {
                            db1 itemFuture = responseLoader.c(listRequest, listResponse, items.getJSONObject(i));
                            results.add(itemFuture);
                        } else {
                            results.add(new a8(new np0(3)));
                        }
                    }
                    return r1_2.a(results);
                }
                // When k is 1 or less, only the first item is loaded even if the array holds more,
                // and its future is mapped with qt0.a on responseLoader.b.
                db1 firstFuture = responseLoader.c(listRequest, listResponse, items.getJSONObject(0));
                return r1_2.k(firstFuture, qt0.a, responseLoader.b);
            default:
                a31 renderState = (a31) this.second;
                wc0 firstPartyLoader = (wc0) this.third;
                b21 renderRequest = (b21) third;
                // The request is stored on renderState before any adapter is checked, so it is
                // kept on every return path.
                renderState.b = renderRequest;
                boolean firstParty = false;
                // Proceeds only when every adapter of every response is a first-party renderer.
                Iterator responses = ((List) renderRequest.b.f_3).iterator();
                loop1:
                while (true) {
                    if (responses.hasNext()) {
                        Iterator<String> adapters = ((u11) responses.next()).a.iterator();
                        while (true) {
                            if (!adapters.hasNext()) {
                                continue loop1;
                            }
                            if (!adapters.next().contains("FirstPartyRenderer")) {
                                // A single adapter without the marker leaves the inner loop and
                                // reaches the final return, which gives a null result at once.
                                break;
                            }
                            firstParty = true;
                        }
                    } else if (firstParty) {
                        return firstPartyLoader.c(r1_2.a(renderRequest));
                    }
                    return r1_2.a(null);
                }
        }
    }
}
