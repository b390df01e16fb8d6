/*
 * Follows the ID-card self-check on the real screens with the test shop server. studentCard logs
 * in, clears the member's students, saves one without an ID number and opens its card from the
 * school roll list, and choose taps a side slot and returns a small PNG as the picker's result.
 * launch builds whatever activity an intent names, using that intent. The tests check the upload
 * order, the review answer shown on the card and details, the customer-service request, and that a
 * front picture stays in the front slot.
 */
package com.k12n.kactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.activity.MySchoolRollActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The ID-card self-check from a student's card: both sides uploaded, then the review's answer looked at. */
public class IdCardUpActivityTest extends AppTest {

    private static Activity launch(Intent next) {
        try {
            // The class named in the intent's component is built with the intent itself, so its
            // extras reach the activity as they would on a real start.
            return (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A student on the roll without an ID number, and its card opened from the roll list. */
    private static StudentEditActivity studentCard() throws Exception {
        loginAs("student", "123456");
        // Every existing student is deleted by its zm_id first, so the roll list holds only the
        // one saved below.
        for (com.google.gson.JsonElement s : shopData("member_index", "member_student_list").getAsJsonArray())
            shopData("member_index", "member_student_del", "zm_id", s.getAsJsonObject().get("zm_id").getAsString());
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.ll_schoolrollinfo).performClick();
        MySchoolRollActivity roll = (MySchoolRollActivity) launch(shadowOf(main).getNextStartedActivity());
        ListView lv = roll.findViewById(R.id.lv);
        waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() == 1);
        // The roll starts a guide on the first visit, and it is taken off the queue so that the
        // next start read is the card.
        shadowOf(roll).getNextStartedActivity(); // the first-visit guide
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_cv).performClick();
        return (StudentEditActivity) launch(shadowOf(roll).getNextStartedActivity());
    }

    /** Hands back one picture as the image picker does for the side just tapped. */
    private static void choose(IdCardUpActivity up, int side) throws Exception {
        up.findViewById(side).performClick();
        // A second started activity follows the picker and is taken off the queue, so later reads
        // see only the flow's own starts.
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        shadowOf(up).getNextStartedActivity();
        File f = File.createTempFile("idcard", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A 40 by 25 bitmap written as PNG gives the check a real image file to compress and
            // upload.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The result carries the chosen paths under the result extra, as a string list with one
        // path.
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    @Test
    public void bothSidesGoUpAndTheReviewAnswerShows() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentEditActivity card = studentCard();
        TextView check = card.findViewById(R.id.btn_commit);
        assertEquals("自助验证", check.getText().toString());
        check.performClick();
        IdCardUpActivity up = (IdCardUpActivity) launch(shadowOf(card).getNextStartedActivity());

        // Saving before any picture is refused with a request for the front side, and saving after
        // the front alone with a request for the back.
        up.findViewById(R.id.btn_save).performClick();
        assertEquals("请上传正面身份证", ShadowToast.getTextOfLatestToast());
        choose(up, R.id.aciv_id_card_z);
        // A side's slot is disabled once its picture is ready, which marks when the next step may
        // go on.
        waitFor(() -> !up.findViewById(R.id.aciv_id_card_z).isEnabled());
        up.findViewById(R.id.btn_save).performClick();
        assertEquals("请上传背面身份证", ShadowToast.getTextOfLatestToast());
        choose(up, R.id.aciv_id_card_f);
        waitFor(() -> !up.findViewById(R.id.aciv_id_card_f).isEnabled());
        up.findViewById(R.id.btn_save).performClick();
        // With both sides in, saving starts the ID-card screen once the server has answered.
        waitFor(() -> shadowOf(up).peekNextStartedActivity() != null);
        assertEquals(StudentIdCardActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());

        // the roll had no ID number to match the card against: the review says so, and the card shows it
        JsonObject st = shopData("member_index", "member_student_list").getAsJsonArray().get(0).getAsJsonObject();
        // The server's review gives check_type 2 for this student, the case where the roll has no
        // ID number to compare against.
        assertEquals("2", st.get("check_type").getAsString());
        MySchoolRollActivity roll = MySchoolRollActivity.context;
        ListView lv = roll.findViewById(R.id.lv);
        // The roll list is refreshed by calling its event handler with UPSTUDENT on the roll's
        // static instance.
        roll.onEventMainThred(MySchoolRollActivity.UPSTUDENT);
        waitFor(() -> lv.getAdapter().getCount() == 1 && ((com.k12n.presenter.net.bean.SchoolRollItemInfo) lv.getAdapter().getItem(0)).check_type.equals("2"));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_cv).performClick();
        StudentEditActivity again = (StudentEditActivity) launch(shadowOf(roll).getNextStartedActivity());
        TextView look = again.findViewById(R.id.btn_commit);
        assertEquals("查看验证详情", look.getText().toString());
        look.performClick();
        Activity details = launch(shadowOf(again).getNextStartedActivity());
        assertEquals(IdCardLookActivity.class, details.getClass());
        assertEquals("审核失败原因：学籍中没有身份证号码，无法核对", ((TextView) details.findViewById(R.id.actv_2)).getText().toString());

        // a manual check asked for through customer service: the roll goes under review
        details.findViewById(R.id.aciv_1).performClick();
        // The details screen closes itself after the request, and the roll entry then shows
        // member_state 0.
        waitFor(details::isFinishing);
        waitFor(() -> "0".equals(((com.k12n.presenter.net.bean.SchoolRollItemInfo) lv.getAdapter().getItem(0)).getMember_state()));
    }

    @Test
    public void theFrontPictureStaysInTheFrontSlotWhenTheBackIsTappedBeforeItIsReady() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentEditActivity card = studentCard();
        card.findViewById(R.id.btn_commit).performClick();
        IdCardUpActivity up = (IdCardUpActivity) launch(shadowOf(card).getNextStartedActivity());
        choose(up, R.id.aciv_id_card_z);
        up.findViewById(R.id.aciv_id_card_f).performClick(); // the back, while the front is still being compressed
        // Waits until either slot is disabled, so whichever slot took the picture can be checked
        // below.
        waitFor(() -> !up.findViewById(R.id.aciv_id_card_z).isEnabled() || !up.findViewById(R.id.aciv_id_card_f).isEnabled());
        assertEquals(false, up.findViewById(R.id.aciv_id_card_z).isEnabled()); // the front slot holds the picture
        assertEquals(true, up.findViewById(R.id.aciv_id_card_f).isEnabled()); // the back one is still to pick
    }
}
