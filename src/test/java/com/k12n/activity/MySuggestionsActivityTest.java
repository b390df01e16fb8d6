/*
 * Tests the mine tab's messages, feedback and FAQ screens as a logged-in student. mineAsStudent
 * and open are the shared route in: log in, reach main, pick the mine tab, click a view by id and
 * take the activity that click starts. Feedback is checked for its input refusals, a gallery
 * picture attached through an activity result, submission, and the my-feedback list and detail.
 * faqAnswer opens a FAQ answer by its question, and two tests mark it helpful or not, watching the
 * click count in the toolbar. The last test starts the feedback detail on its own with a
 * saved-state bundle and an emptied list.
 */
package com.k12n.activity;

import static com.k12n.activity.LoginActivityTest.confirmDialog;
import static com.k12n.activity.LoginActivityTest.dialogSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.customview.ToolBarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Messages, and feedback with a picture, my feedback, the FAQ with its helpful answer. */
public class MySuggestionsActivityTest extends AppTest {

    /**
     * Used by other test classes too, so it stays package-visible and static.
     */
    static MainActivity mineAsStudent() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        return main;
    }

    @Test
    public void messagesListTheServersNotices() throws IOException {
        MainActivity main = mineAsStudent();
        // The message list fills after a network reply, so the check relays it out on every round
        // until the notice text appears.
        MyMessageNotificationActivity news = (MyMessageNotificationActivity) open(main, R.id.notification);
        View list = news.findViewById(R.id.lv);
        waitFor(() -> {
            layOut(list);
            return find(list, "欢迎使用示例书城，祝学习进步！") != null;
        });
    }

    /**
     * Clicks the view with the given id in the mine fragment and returns the activity that click
     * started, taken through LoginActivityTest.open.
     */
    static Activity open(MainActivity main, int id) {
        MyMessageActivityTest.mine(main).getView().findViewById(id).performClick();
        return LoginActivityTest.open(main);
    }

    @Test
    public void feedbackWithAPictureThenMyFeedback() throws IOException {
        MainActivity main = mineAsStudent();
        MySuggestionsActivity sug = (MySuggestionsActivity) open(main, R.id.stv_suggestions);
        EditText text = sug.findViewById(R.id.et_suggestion);
        // Short text is tried before empty text: each refusal has its own toast, and both must
        // stop the submission.
        text.setText("太短了");
        sug.findViewById(R.id.tv_suggestion_submit).performClick();
        assertEquals("请填写10个字以上的问题描述以便我们提供更好的帮助", ShadowToast.getTextOfLatestToast());
        text.setText("");
        sug.findViewById(R.id.tv_suggestion_submit).performClick();
        assertEquals("请提出您的宝贵建议！", ShadowToast.getTextOfLatestToast());

        // a picture from the gallery
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = sug.findViewById(R.id.recycler);
        layOut(grid);
        // The grid is laid out first so its first cell exists; clicking it starts an activity for
        // result, read back on the next line.
        grid.getChildAt(0).performClick();
        Intent gallery = shadowOf(sug).getNextStartedActivityForResult().intent;
        Uri picture = Uri.fromFile(MyMessageActivityTest.picture("shot.png"));
        // Answers that request with a file Uri, as a gallery would, so the screen adds one
        // picture.
        shadowOf(sug).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        // The upload counter's right text goes to 1/3 once the picture is added.
        assertEquals("1/3", ((SuperTextView) sug.findViewById(R.id.stv_img_uploading)).getRightString());

        text.setText("书的第三页印刷不清楚，希望能换一本");
        sug.findViewById(R.id.tv_suggestion_submit).performClick();
        // A valid submission asks for confirmation first; nothing is sent until the dialog is
        // confirmed.
        assertTrue(dialogSays("确定要提交吗?"));
        confirmDialog("确定要提交吗?");
        // The screen finishes after the server accepts the feedback, which is when the success
        // toast is checked.
        waitFor(sug::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // A fresh feedback screen is opened only to reach the my-feedback list from its button.
        sug = (MySuggestionsActivity) open(main, R.id.stv_suggestions);
        sug.findViewById(R.id.actv_my_back).performClick();
        MyBackActivity mine = (MyBackActivity) LoginActivityTest.open(sug);
        View rows = mine.findViewById(R.id.rv_my_back);
        layOut(rows);
        waitFor(() -> {
            layOut(rows);
            return find(rows, "书的第三页印刷不清楚，希望能换一本") != null;
        });
        tap(rows, "书的第三页印刷不清楚，希望能换一本");
        FaceBackDetailsActivity detail = (FaceBackDetailsActivity) LoginActivityTest.open(mine);
        assertEquals("书的第三页印刷不清楚，希望能换一本", ((TextView) detail.findViewById(R.id.actv_content)).getText().toString());
        RecyclerView pics = detail.findViewById(R.id.rv_my_face_back_details);
        // The detail's picture list holds the single picture submitted above.
        assertEquals(1, pics.getAdapter().getItemCount());
    }

    /**
     * Logs in, goes from feedback to the FAQ list, taps the row with the question text, and waits
     * until the answer screen shows that question, so callers start from a loaded answer.
     */
    static CommonProblemDetailsActivity faqAnswer(String question) throws IOException {
        MainActivity main = mineAsStudent();
        MySuggestionsActivity sug = (MySuggestionsActivity) open(main, R.id.stv_suggestions);
        sug.findViewById(R.id.actv_my_problem).performClick();
        CommonProblemActivity faq = (CommonProblemActivity) LoginActivityTest.open(sug);
        View rows = faq.findViewById(R.id.rv_my_back);
        waitFor(() -> {
            layOut(rows);
            return find(rows, question) != null;
        });
        tap(rows, question);
        CommonProblemDetailsActivity answer = (CommonProblemDetailsActivity) LoginActivityTest.open(faq);
        waitFor(() -> question.contentEquals(((TextView) answer.findViewById(R.id.actv_common_proplem_details)).getText()));
        return answer;
    }

    @Test
    public void theFaqAnswerIsMarkedNotHelpfulWithAReason() throws IOException {
        CommonProblemDetailsActivity answer = faqAnswer("如何添加学籍？");
        ToolBarView bar = answer.findViewById(R.id.tbv);
        // The toolbar shows the answer's click count after this first view.
        assertNotNull(find(bar, "点击量:1"));
        answer.findViewById(R.id.stv_useless).performClick();
        android.app.Dialog why = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Marking the answer not helpful opens a dialog asking for a reason; a reason is tapped
        // before confirming.
        assertEquals("请选择无用的原因", ((TextView) why.findViewById(R.id.tv_message)).getText().toString());
        View reasons = why.findViewById(R.id.rl_reason);
        layOut(reasons);
        tap(reasons, "答案描述不清楚");
        why.findViewById(R.id.tv_logout_confirm).performClick();
        // The count shown after confirming comes from the server's reply.
        waitFor(() -> find(bar, "点击量:2") != null);
    }

    @Test
    public void theFaqAnswerIsMarkedHelpful() throws IOException {
        CommonProblemDetailsActivity answer = faqAnswer("订单什么时候发货？");
        ToolBarView bar = answer.findViewById(R.id.tbv);
        assertNotNull(find(bar, "点击量:1"));
        answer.findViewById(R.id.stv_useful).performClick();
        // the count comes back from the server again, viewed once more
        waitFor(() -> find(bar, "点击量:2") != null);
    }

    @Test
    public void myFeedbackDetailRestoredInANewProcessOpensEmpty() {
        MyBackActivity.Companion.setDataList(null); // a new process: the record the list kept is gone
        // Passing a Bundle to setup makes the activity start as if restored from saved state, with
        // no intent data and the shared list cleared above.
        FaceBackDetailsActivity detail = org.robolectric.Robolectric.buildActivity(FaceBackDetailsActivity.class)
                .setup(new android.os.Bundle()).get();
        RecyclerView pics = detail.findViewById(R.id.rv_my_face_back_details);
        // With nothing to show, the picture list is empty instead of the screen failing.
        assertEquals(0, pics.getAdapter().getItemCount());
    }
}
