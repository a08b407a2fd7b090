/*
 * Drives a first app start under Robolectric. The launch screen is started, and time passes so
 * that it can hand over to the guide. The guide's start button is clicked, and the test then waits
 * for the home screen's content layout to become visible. Only then does it read all the texts the
 * screen shows. The assertion looks for one served loan's rate parts and period in those joined
 * texts.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvevo.AppDriver;
import com.lanvevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The start job: launcher, then the guide on a first start, then home with the served loans. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being started.
        backend();
    }

    @Test
    public void firstStartGoesThroughTheGuideToHomeShowingServedLoans() {
        LaunchPageActivity launch = start(LaunchPageActivity.class, null);
        // Gives the launch screen time to start the guide, which next then takes from launch.
        pass(2);
        GuideActivity guide = next(launch, GuideActivity.class);
        guide.findViewById(R.id.guide_start).performClick();
        final IndexActivity home = next(guide, IndexActivity.class);
        // The content layout turns VISIBLE only once the home data has loaded. Texts read before
        // that would lack the loans.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.index_frag_content_layout).getVisibility() == View.VISIBLE;
            }
        });
        AppDriver.print(home);
        // the served loans' rates and periods: the middle one at 8.5%+0.5% for 3 months
        String shown = texts(home).toString();
        // texts joins the view strings with ", ". That is why the rate appears split into base,
        // plus sign and extra percent, followed by the period.
        assertTrue(shown, shown.contains("8.5, +, 0.5%, 3个月"));
    }
}
