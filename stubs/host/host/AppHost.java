// Host stand-in: no Android device or emulator runs here, so Robolectric hosts the app. It starts the event
// API stand-in, then the launcher activity, and prints what the first screen shows.
// Run: mvn test -Dtest=AppHost
package host;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;
import com.obmebex.app.authentication.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        EventApiServer server = new EventApiServer(Uri.parse(ObmebexApplication_.getInstance().getString(R.string.api_url)).getPort());
        Activity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
