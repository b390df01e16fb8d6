/*
 * Tests the school-roll screens: the roll list reached from the "mine" tab, the add form with
 * area, school, grade and class each chosen from lists the server fills, the student card with its
 * edit and delete actions, and the ID-card check pop-up. Helpers launch started intents by hand,
 * tap list rows after forcing RecyclerView layout, and read private form fields such as diaCity,
 * tabLayoutClass and acivSchoolCommit by reflection. Server state is set and read through
 * shopData. openRoll deletes every student first, so each test starts from an empty roll. The
 * tests cover adding, making default, editing, deleting, the limit on rolls, the order in which
 * the form asks for fields, off-roster names, a duplicate ID number and a district change.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.kactivity.IdCardUpActivity;
import com.k12n.kactivity.StudentEditActivity;
import com.k12n.kactivity.StudentIdCardActivity;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Students on the school roll: the list, adding one (area, school, grade and class, name), make default, edit, delete. */
public class MySchoolRollActivityTest extends AppTest {

    static JsonArray students() throws Exception {
        // The server's order of students matches the roll's row positions, which the tests rely on
        // with get(0) and get(1).
        return shopData("member_index", "member_student_list").getAsJsonArray();
    }

    static Activity launch(Intent next) {
        try {
            // Launches whatever class the intent names, so callers can start a screen from any
            // queued intent, for a result or not.
            return (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The roll as the My tab's school-roll row opens it, its first-visit guide seen. */
    static MySchoolRollActivity openRoll() throws Exception {
        loginAs("student", "123456");
        com.k12n.util.SharedPreferencesUtil.putString(app(), "member_user_bind", "1"); // kept by login from its reply, as LoginActivity does
        // Every existing student is deleted, so the roll opens on its no-content view.
        for (JsonElement s : students()) shopData("member_index", "member_student_del", "zm_id", s.getAsJsonObject().get("zm_id").getAsString());
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        // Idling the main looper lets the tab switch finish before the fragment's view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.ll_schoolrollinfo).performClick();
        // The roll is started with a plain startActivity from main, not for a result.
        MySchoolRollActivity roll = (MySchoolRollActivity) launch(shadowOf(main).getNextStartedActivity());
        waitFor(() -> roll.findViewById(R.id.rl_nocontant).getVisibility() == View.VISIBLE);
        waitFor(() -> shadowOf(roll).peekNextStartedActivity() != null);
        // Taking the guide's intent off the roll's queue means later getNextStartedActivity calls
        // on the roll see only what the test itself triggers.
        assertEquals(MySchoolRollGuideActivity.class.getName(), shadowOf(roll).getNextStartedActivity().getComponent().getClassName());
        return roll;
    }

    /** Taps the row showing this text in a list inside a pop-up or screen, once the server's items are in. */
    static void pick(View root, String text) {
        // Rows are searched in the dia_rv RecyclerView inside root.
        RecyclerView rv = root.findViewById(R.id.dia_rv);
        waitFor(() -> {
            // A RecyclerView binds rows only when laid out. It is measured at an exact 1080 width
            // with a height of at most 1920 and laid out at its measured height on every poll,
            // because the items arrive from the server later.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return find(rv, text) != null;
        });
        tap(rv, text);
        // Idling runs the work the row click posts, such as loading the next level's items, before
        // the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the list row showing the text. */
    public static void tapRow(View root, String text, int id) {
        View v = find(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView || v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        TextView e = a.findViewById(id);
        // Clearing first drops the prefilled name of an edit form. getEditableText is null for a
        // non-editable TextView, so the id must name an input field.
        e.setText("");
        for (char c : text.toCharArray()) e.getEditableText().append(c);
    }

    static NewAddStudentStatusActivity fillForm(MySchoolRollActivity roll, String name) {
        return fillForm(roll, "三年级", name);
    }

    /**
     * Only fills the form and does not submit. Peeking leaves the form's for-result intent queued
     * on the roll for the caller to drain.
     */
    static NewAddStudentStatusActivity fillForm(MySchoolRollActivity roll, String grade, String name) {
        roll.findViewById(R.id.btn_add).performClick();
        Intent i = shadowOf(roll).peekNextStartedActivityForResult().intent;
        NewAddStudentStatusActivity form = (NewAddStudentStatusActivity) launch(i);
        chooseClass(form, grade);
        type(form, R.id.aced_student_name, name);
        return form;
    }

    /** In a school-roll form (adding or editing): 示例市 示例区, 示例市第一小学, the grade and 1班, each from its list. */
    static void chooseClass(Activity form, String grade) {
        // The area dialog is read from the private diaCity field. Only city and district are
        // picked; the province already shows in tv_area, each level followed by a full-width
        // space.
        form.findViewById(R.id.rl_area).performClick();
        View area = ReflectionHelpers.getField(form, "diaCity");
        pick(area, "示例市");
        pick(area, "示例区");
        assertEquals("湖南省　示例市　示例区　", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());

        form.findViewById(R.id.rl_school).performClick();
        // The school list is launched for a result and its result is fed back to the form. getNext
        // removes the intent from the form's queue.
        Intent si = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity schools = launch(si);
        waitFor(() -> find(schools.getWindow().getDecorView(), "示例市第一小学") != null);
        tapRow(schools.getWindow().getDecorView(), "示例市第一小学", R.id.ll);
        shadowOf(form).receiveResult(si, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        assertEquals("示例市第一小学", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        form.findViewById(R.id.rl_grade_and_class).performClick();
        // tabLayoutClass is set only after the grade-and-class row is clicked. Its root view is
        // the pop-up whose dia_rv lists grades and then classes.
        waitFor(() -> ReflectionHelpers.getField(form, "tabLayoutClass") != null);
        View cls = ((View) ReflectionHelpers.getField(form, "tabLayoutClass")).getRootView();
        pick(cls, grade);
        pick(cls, "1班");
        // The form joins the chosen grade and class with a slash.
        assertEquals(grade + "/1班", ((TextView) form.findViewById(R.id.tv_grade_and_school)).getText().toString());
    }

    /** The edit form of the roll's row at this position, opened from its card once the roll lists n students. */
    static SchoolRollWriteSecondActivity editForm(MySchoolRollActivity roll, int n, int position) {
        ListView lv = roll.findViewById(R.id.lv);
        // Posting the UPSTUDENT event directly makes the roll reload from the server, so students
        // saved through shopData appear.
        roll.onEventMainThred(MySchoolRollActivity.UPSTUDENT);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.item_cv).performClick();
        StudentEditActivity card = (StudentEditActivity) launch(shadowOf(roll).getNextStartedActivity());
        card.findViewById(R.id.student_edit).performClick();
        // The card is started plainly and the edit form for a result. The wait holds until the
        // form has filled the name from the server.
        SchoolRollWriteSecondActivity form = (SchoolRollWriteSecondActivity) launch(shadowOf(card).getNextStartedActivityForResult().intent);
        waitFor(() -> ((TextView) form.findViewById(R.id.aced_student_name)).length() > 0);
        return form;
    }

    /** The ID-card check pop-up, once the form shows it. */
    static View idCardCheck() {
        // The pop-up is recognised by its customer-service text, and the helper returns its
        // content view so callers can tap either choice.
        waitFor(() -> {
            PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && find(p.getContentView(), "联系在线客服") != null;
        });
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void addAStudentFromTheRosterThenMakeDefaultAndDelete() throws Exception {
        MySchoolRollActivity roll = openRoll();
        NewAddStudentStatusActivity form = fillForm(roll, "李小明");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        java.util.List<String> started = new java.util.ArrayList<>();
        // Every intent the form started is drained and listed, so the assertion message shows all
        // of them if the ID-card screen is missing.
        for (Intent i; (i = shadowOf(form).getNextStartedActivity()) != null; ) started.add(String.valueOf(i.getComponent()));
        assertTrue(started.toString(), started.toString().contains(StudentIdCardActivity.class.getName()));
        ListView lv = roll.findViewById(R.id.lv);
        waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("李小明", ((TextView) row.findViewById(R.id.item_student_name)).getText().toString());
        JsonArray st = students();
        // The first student saved gets is_default "1", and the stored school and class are the
        // values the lists sent for the chosen items.
        assertEquals("1", st.get(0).getAsJsonObject().get("member_school_id").getAsString());
        assertEquals("2", st.get(0).getAsJsonObject().get("member_class").getAsString());
        assertEquals("1", st.get(0).getAsJsonObject().get("is_default").getAsString());

        // a second student, made the default from the list
        shadowOf(roll).getNextStartedActivityForResult();
        // The second student is saved straight to the server, then the roll is made to reload.
        shopData("member_index", "member_student_save", "member_truename", "王小红", "member_school_id", "1", "member_grade", "1", "member_class", "1");
        roll.onEventMainThred(MySchoolRollActivity.UPSTUDENT);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_default).performClick();
        waitFor(() -> {
            try {
                return students().get(1).getAsJsonObject().get("is_default").getAsString().equals("1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // the first one's name corrected through its card's edit form
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_cv).performClick();
        StudentEditActivity edit = (StudentEditActivity) launch(shadowOf(roll).getNextStartedActivity());
        edit.findViewById(R.id.student_edit).performClick();
        Activity form2 = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        waitFor(() -> "李小明".contentEquals(((TextView) form2.findViewById(R.id.aced_student_name)).getText()));
        type(form2, R.id.aced_student_name, "李晓明");
        form2.findViewById(R.id.btn_commit).performClick();
        waitFor(form2::isFinishing);
        waitFor(() -> {
            try {
                return "李晓明".equals(students().get(0).getAsJsonObject().get("member_truename").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Discards the roll's next started intent, so the card opened below is the one read from
        // the queue.
        shadowOf(roll).getNextStartedActivity();

        // then deleted from its card
        waitFor(() -> ((com.k12n.presenter.net.bean.SchoolRollItemInfo) lv.getAdapter().getItem(0)).getMember_truename().equals("李晓明"));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_cv).performClick();
        StudentEditActivity card = (StudentEditActivity) launch(shadowOf(roll).getNextStartedActivity());
        card.findViewById(R.id.student_delete).performClick();
        // Several dialogs may have been shown, so only the showing one with this exact message is
        // confirmed.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) // the card's "确定要删除吗?"
            if (d.isShowing() && d.findViewById(R.id.tv_message) != null && "确定要删除吗?".contentEquals(((TextView) d.findViewById(R.id.tv_message)).getText()))
                d.findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> {
            try {
                return students().size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The remaining student is the second one, so the delete removed the edited first student.
        assertEquals("王小红", students().get(0).getAsJsonObject().get("member_truename").getAsString());
    }

    @Test
    public void anEditedRollTakesTheClassChosenFromItsLists() throws Exception {
        // The student is saved with grade 1 and class 1, so the assertions below can only pass
        // with the values chosen in the edit form.
        MySchoolRollActivity roll = openRoll();
        shopData("member_index", "member_student_save", "member_truename", "王小红", "member_school_id", "1", "member_grade", "1", "member_class", "1");
        SchoolRollWriteSecondActivity form = editForm(roll, 1, 0);
        chooseClass(form, "三年级");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        // The third grade and the first class are stored as "3" and "2", the same class value the
        // add test records.
        assertEquals("3", students().get(0).getAsJsonObject().get("member_grade").getAsString());
        assertEquals("2", students().get(0).getAsJsonObject().get("member_class").getAsString());
    }

    /** An ID number another roll holds: the server asks for a further check, done by the user or by customer service. */
    @Test
    public void anIdNumberAnotherRollHoldsIsCheckedFurther() throws Exception {
        MySchoolRollActivity roll = openRoll();
        String id = "430101201501011234";
        // The first student already holds the ID number that the second one's edit will submit.
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2", "member_id_card", id);
        shopData("member_index", "member_student_save", "member_truename", "王小红", "member_areainfo", "示例市  示例区", "member_school_id", "1", "member_grade", "1", "member_class", "1",
                "member_idcard_state", "1");
        // The second student's zm_id is kept to check that the self-check screen receives that
        // student.
        String zm = students().get(1).getAsJsonObject().get("zm_id").getAsString();
        SchoolRollWriteSecondActivity form = editForm(roll, 2, 1);
        type(form, R.id.aced_id_card, id);
        form.findViewById(R.id.btn_commit).performClick();
        tap(idCardCheck(), "自助验证");
        Intent up = shadowOf(form).getNextStartedActivity();
        assertEquals(IdCardUpActivity.class.getName(), up.getComponent().getClassName());
        // The self-check screen gets the form's data under "datas", for the student being edited.
        assertEquals(zm, ((SchoolRollWriteInfoInfo) up.getSerializableExtra("datas")).getMember().getZm_id());

        // Submitting again shows the same pop-up, and this time customer service is chosen.
        form.findViewById(R.id.btn_commit).performClick();
        // assertNotSame compares by identity, so any new consult source set by the tap counts as
        // opening customer service.
        Object consulted = Unicorn.getConsultSource();
        tap(idCardCheck(), "联系在线客服");
        assertNotSame(consulted, Unicorn.getConsultSource()); // customer service opened
        assertTrue(form.isFinishing());
        waitFor(() -> {
            try {
                return id.equals(students().get(1).getAsJsonObject().get("member_id_card").getAsString()); // the check request, sent with the number
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aSecondStudentNewToItsGradeIsAddedUpToTheShopsLimit() throws Exception {
        MySchoolRollActivity roll = openRoll();
        // One student already exists before the second is added through the form.
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        roll.onEventMainThred(MySchoolRollActivity.UPSTUDENT);
        ListView lv = roll.findViewById(R.id.lv);
        waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() == 1);

        // the roster holds nobody of the first grade yet: the name is taken as a new pupil's roll
        NewAddStudentStatusActivity form = fillForm(roll, "一年级", "王小红");
        form.findViewById(R.id.btn_commit).performClick();
        // The confirm view is a private field set once the server's reply has been handled, so the
        // test waits for it before clicking.
        waitFor(() -> ReflectionHelpers.getField(form, "acivSchoolCommit") != null);
        ((View) ReflectionHelpers.getField(form, "acivSchoolCommit")).performClick();
        waitFor(form::isFinishing);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertEquals("王小红", students().get(1).getAsJsonObject().get("member_truename").getAsString());

        // with as many as the shop allows, adding is refused
        shopData("member_index", "member_student_save", "member_truename", "赵小刚", "member_school_id", "1", "member_grade", "1", "member_class", "1");
        roll.onEventMainThred(MySchoolRollActivity.UPSTUDENT);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        while (shadowOf(roll).getNextStartedActivity() != null) ;
        roll.findViewById(R.id.btn_add).performClick();
        assertEquals(null, shadowOf(roll).getNextStartedActivity());
        // Instead of opening the form, the add button shows a dialog stating that there can be no
        // more than 3 rolls.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "学籍最多不能超过3个") != null);
    }

    @Test
    public void theFormAsksForEachPartInTurn() throws Exception {
        MySchoolRollActivity roll = openRoll();
        roll.findViewById(R.id.btn_add).performClick();
        NewAddStudentStatusActivity form = (NewAddStudentStatusActivity) launch(shadowOf(roll).peekNextStartedActivityForResult().intent);
        // Asking for a school before an area gives a prompt, and so does submitting with nothing
        // chosen.
        form.findViewById(R.id.rl_school).performClick();
        assertEquals("请先选择地区！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "请选择地区".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNameNotOnTheSchoolsRosterIsNotAdded() throws Exception {
        MySchoolRollActivity roll = openRoll();
        NewAddStudentStatusActivity form = fillForm(roll, "张无名");
        // The server cannot match the name to a pupil on the school's roster, so the form stays
        // open with a prompt and nothing is saved.
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "未找到该学生，请填写学籍信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());
        assertEquals(0, students().size());
    }

    /** A roll moved to another district asks for its school again instead of sending the old district's school with it. */
    @Test
    public void aRollMovedToAnotherDistrictAsksForItsSchoolAgain() throws Exception {
        MySchoolRollActivity roll = openRoll();
        shopData("member_index", "member_student_save", "member_truename", "王小红", "member_areainfo", "示例市  示例区", "member_cityid", "4301",
                "member_areaid", "430101", "member_school_id", "1", "member_grade", "1", "member_class", "1");
        SchoolRollWriteSecondActivity form = editForm(roll, 1, 0);
        form.findViewById(R.id.rl_area).performClick();
        View area = ReflectionHelpers.getField(form, "diaCity");
        pick(area, "示例市");
        // Picking a different district makes the form ask for the school again instead of keeping
        // the first district's school.
        pick(area, "新城区");
        form.findViewById(R.id.btn_commit).performClick();
        // The wait holds until OkGo's OkHttp client has no running calls, so the replies to the
        // submit have arrived before the dialogs are checked.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) // "请确认选择的学校为: ..."
            if (d.isShowing() && d.findViewById(R.id.actv_confirm) != null) d.findViewById(R.id.actv_confirm).performClick();
        waitFor(() -> calls.runningCallsCount() == 0);
        assertTrue(!form.isFinishing());
        assertEquals("请完善学籍信息！", ShadowToast.getTextOfLatestToast());
        // The server still holds the first district and school, so the move was not sent.
        assertEquals("示例市  示例区", students().get(0).getAsJsonObject().get("member_areainfo").getAsString());
        assertEquals("1", students().get(0).getAsJsonObject().get("member_school_id").getAsString());
    }
}
