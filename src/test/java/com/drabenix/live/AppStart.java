package com.drabenix.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: {@code mvn -B -q test -Dtest=AppStart} (also part of the normal
 * test run). Like the tests, it runs behind MyApplication's checks through TestApplication, which
 * starts the server stand-in. It launches WelcomeActivity, follows each started screen until one
 * stays, prints that screen's visible texts (and those of its open dialogs) and writes a PNG of it
 * to target/start/. {@code -Dstart.mobile=13800000000} starts as that stand-in account, logged in
 * before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        String mobile = System.getProperty("start.mobile", "");
        if (!mobile.isEmpty()) {
            AppStorage.setAgreeRule(true);
            AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        }
        System.out.println("Server stand-in: " + TestServer.get().getBaseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
        for (Intent next; (next = waitForNext(screen)) != null; ) {
            screen = Flows.launch(next);
            path.append(" -> ").append(screen.getClass().getSimpleName());
        }
        System.out.println("Screens: " + path);

        View content = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(content, texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts);
        List<Dialog> dialogs = shownDialogs(screen);
        for (Dialog dialog : dialogs) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog on top: " + dialogTexts);
            texts.addAll(dialogTexts);
        }
        assertFalse("the screen shows no text", texts.isEmpty());

        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(screenshot(content, dialogs).compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The screen the activity starts, letting the app's clock run about 30 s; null if it stays. */
    private static Intent waitForNext(Activity from) {
        for (int i = 0; i < 300; i++) {
            Flows.idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10); // network answers arrive on other threads
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** The texts on the screen (pages of a pager beside the shown one are left out). */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static List<Dialog> shownDialogs(Activity screen) {
        List<Dialog> dialogs = new ArrayList<>();
        if (screen instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) f).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        dialogs.add(dialog);
                    }
                }
            }
        }
        return dialogs;
    }

    /** The screen's window, with its dialogs' windows centred over it on a dimmed background. */
    private static Bitmap screenshot(View content, List<Dialog> dialogs) {
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        for (Dialog dialog : dialogs) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((content.getWidth() - window.getWidth()) / 2f, (content.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }
}
