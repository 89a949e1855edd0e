/*
 * Inflates the route guide layout in a bare activity and drives three panels over it. A guide
 * update arrives in two bundles carrying the next turn's distance and road, then the route totals.
 * A bundle for the via point's turn icon trims the shared node list. The search panel first looks
 * up a category around the car, then again around the map centre after the map moves. Coordinates
 * are degrees times 100000 in GeoPoint and map units after conversion.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.MapViewController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.teltenex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Does the navigation host's part: creates and shows the panels, drives a guide update and a search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteGuidePanelsTest {

    @Test
    public void panelsShowGuideDataAndSearchAroundTheCarThenTheMapsCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.navi_route_guide, null);
        activity.setContentView(root);
        GuideInfoView guide = new GuideInfoView(activity, root, null);
        ScaleView scale = new ScaleView(activity, root);
        RouteGuideSearchPanel panel = new RouteGuideSearchPanel(activity,
                (ViewGroup) root.findViewById(R.id.navi_panel_container), null);
        guide.show();
        scale.show();
        panel.show();

        // Guide update: 100 m of 400 m left to the next turn, then the route totals.
        Bundle next = new Bundle();
        next.putInt("updatetype", 1);
        next.putInt("remain_dist", 100);
        next.putInt("start_dist", 400);
        next.putString("road_name", "学府路");
        guide.updateData(next);
        Bundle totals = new Bundle();
        totals.putInt("updatetype", 2);
        totals.putInt("totaldist", 12345);
        totals.putInt("totaltime", 3900);
        guide.updateData(totals);
        // The progress bar shows the part of the step already covered: (400 - 100) / 400 = 75
        // percent.
        assertEquals(75, ((ProgressBar) root.findViewById(R.color.transparentpercent)).getProgress());
        assertEquals("100米", text(root, R.color.qzone_transparent));
        assertEquals("学府路", text(root, R.color.button_reply_normal));
        // 12345 m is shown in kilometres with one decimal, 12.3.
        assertEquals("12.3公里", text(root, R.color.qzone_feed_content));
        // 3900 s is 65 minutes, which is shown as 1 hour 5 minutes.
        assertEquals("1小时5分钟", text(root, R.color.qzone_shuoshuo_textcount_exceed_color));
        scale.updateScale();
        assertEquals("200米", text(root, R.color.feed_item_time_text));

        // Near the via point (its turn icon, under 120 m) the via node leaves the route.
        RoutePlanModel.sNavNodeList.clear();
        // Three nodes stand for start, via and end, all at one point, since only their order
        // matters here.
        for (String name : new String[] {"起点", "途经点", "终点"}) {
            RoutePlanModel.sNavNodeList.add(new RoutePlanNode(new GeoPoint(11640000, 3990000), name));
        }
        Bundle via = new Bundle();
        via.putInt("resid", R.drawable.emoji_1f3a8);
        via.putInt("remain_dist", 50);
        guide.applyBundle(via);
        // 50 m is under 120 m, so the via node at index 1 is removed and the end node moves into
        // its place.
        assertEquals(2, RoutePlanModel.sNavNodeList.size());
        assertEquals("终点", ((RoutePlanNode) RoutePlanModel.sNavNodeList.get(1)).mName);

        // Search: the first category button searches 5 km around the car.
        int catalog = Integer.decode("0x" + activity.getResources().getStringArray(R.array.navi_AppTheme)[0]);
        // The car sits at 116.4, 39.9 scaled by 100000, the same point the map centre check
        // converts below.
        RouteGuideController.getInstance().setCarPoint(new GeoPoint(11640000, 3990000));
        // The near station lies 0.01 degrees east of the car, inside 5 km; the far one lies 0.6
        // degrees east, outside it.
        BNPoiSearcher.getInstance().addPoi(catalog, poi("近处加油站", 11641000));
        BNPoiSearcher.getInstance().addPoi(catalog, poi("远处加油站", 11700000));
        root.findViewById(R.color.list_item_press).performClick();
        // Idling the main looper lets the posted search results reach the panel before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(R.color.setting_bg).isClickable());
        MapStatus status = MapViewController.getInstance().getMapStatus();
        // The search centres the map on the car's position in map units, at zoom level 15.
        assertEquals(JNITools.LL2MC(116.4, 39.9).getInt("MCx"), status._CenterPtX);
        assertEquals(15.0F, status._Level, 0);
        panel.showPoiAt(1);
        // Only the near station is within range, so there is no result at index 1 and the detail
        // view is hidden.
        assertEquals(View.GONE, root.findViewById(R.color.tag_textview1).getVisibility());
        panel.showPoiAt(0);
        assertEquals(View.VISIBLE, root.findViewById(R.color.tag_textview1).getVisibility());
        assertEquals("近处加油站", text(root, R.color.setting_text2));

        // The search button searches again around what the map shows at the screen's centre.
        Bundle far = JNITools.LL2MC(117.0, 39.9);
        status._CenterPtX = far.getInt("MCx");
        status._CenterPtY = far.getInt("MCy");
        root.findViewById(R.color.setting_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.showPoiAt(0);
        assertEquals("远处加油站", text(root, R.color.setting_text2));
    }

    private static SearchPoi poi(String name, int longitude) {
        SearchPoi poi = new SearchPoi();
        poi.mName = name;
        poi.mViewPoint = new GeoPoint(longitude, 3990000);
        return poi;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
