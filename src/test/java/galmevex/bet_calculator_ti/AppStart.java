/*
 * Runs MainActivity through Robolectric's full lifecycle, prints the action bar title and the
 * readable text of the window's view tree, and renders the window into a PNG under target. If a
 * dialog is showing, as the preferences dialog is on a first launch, its tree is printed as well.
 * That dialog is then drawn centred over the screen picture before the file is written. One
 * recursive walker prints both trees.
 */
package galmevex.bet_calculator_ti;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The host's part, run by the README's start command: Robolectric creates MainActivity as Android
 * would, this prints what the opened screen shows and writes target/main-screen.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        print(screen);

        // The bitmap takes the size of the laid-out decor view. NATIVE graphics mode is what makes
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);

        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("== dialog ==");
            print(dialogView);
            // Centres the dialog: for example, a 480-wide screen and a 400-wide dialog shift the
            // canvas right by (480 − 400) / 2 = 40.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The target directory must exist under the working directory, or FileOutputStream throws
        // and the run fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }

    private static void print(View view) {
        // Hidden views are skipped unless their parent is a DrawerLayout, so the closed drawer's
        // list is still printed.
        if (view.getVisibility() != View.VISIBLE && !(view.getParent() instanceof android.support.v4.widget.DrawerLayout)) {
            return;
        }
        // An adapter view prints its adapter items instead of walking its children.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                System.out.println("drawer item: " + adapter.getItem(i));
            }
        } else if (view instanceof EditText || view instanceof TextView && ((TextView) view).length() > 0) {
            // Because && binds tighter than ||, an EditText is printed even when it is empty,
            // while other TextViews are printed only when they hold text.
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Any other group is walked child by child in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
