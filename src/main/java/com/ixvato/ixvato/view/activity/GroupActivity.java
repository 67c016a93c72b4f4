/*
 * Loads the students for the current account, sorts them by a pinyin field and shows them in a
 * list. A side letter bar scrolls the list to the first entry for the touched letter. onCreate
 * finds the letter preview view, sets up the letter bar and then starts the load. loadStudents
 * replaces the comments field on the main thread when the response arrives and builds a
 * CommentAdapter over it. The letter listener and the adapter both read that same field.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.bean.CoachStudentsInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.quickindex.adapter.CommentAdapter;
import com.ixvato.ixvato.widget.quickindex.view.LetterBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupActivity extends AppCompatActivity {

    private TextView firstLetterView;
    private ListView listView;
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> comments;

    private void initListView(){
        listView = (ListView) findViewById(R.id.list_view);
        // Starts as an empty list, so a letter chosen before the response arrives matches nothing
        // and the list does not move.
        comments = new ArrayList<>();
        loadStudents();
    }

    private void initLetterBar(){
        LetterBar letterBar = (LetterBar) findViewById(R.id.letter_bar);
        //绑定首字母的TextView
        letterBar.setFirstLetterTextView(firstLetterView);
        //设置监听滑动的事件
        letterBar.setOnLetterSelectedListener(new LetterBar.OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(int position, String letter) {
                System.out.println("----选中的字母：" +letter);

                // Scans linearly for the first item whose first letter equals the chosen one.
                // Because the list is sorted, that item is the top of the letter's group. If
                // nothing matches, the list stays where it is.
                for (int i = 0; i <comments.size() ; i++) {
                    if (letter.equals(comments.get(i).getFirstLetter())){
                        listView.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadStudents() {
        ApiService service = ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class);
        // The account id comes from UserPrefs; the two "0" strings are passed unchanged.
        service.getCoachStudents(UserPrefs.getAccountId(), "0", "0")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachStudentsInfo>() {
                    @Override
                    public void accept(CoachStudentsInfo coachContentsInfo) {
                        comments = coachContentsInfo.getData().getList();
                        // String.compareTo on getPingying puts entries in ascending character
                        // order, for example "li" before "wang". This gives the grouping the
                        // letter bar's jump depends on.
                        Collections.sort(comments, new Comparator<CoachContentsInfo.DataBean.ListBean.CommentBean>() {
                            @Override
                            public int compare(CoachContentsInfo.DataBean.ListBean.CommentBean c1, CoachContentsInfo.DataBean.ListBean.CommentBean c2) {
                                //按拼音排序
                                return c1.getPingying().compareTo(c2.getPingying());
                            }
                        });
                        CommentAdapter adapter = new CommentAdapter(GroupActivity.this, comments);
                        listView.setAdapter(adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged; the list keeps its previous contents.
                        LogHelper.logError(throwable.toString());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        // Must be found before initLetterBar, which hands this view to the letter bar.
        firstLetterView = (TextView) findViewById(R.id.tv_first_letter);

        initLetterBar();
        initListView();
    }
}
