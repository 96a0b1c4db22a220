/*
 * Home screen with six category labels placed over a FrameLayout. Shortly after start, and on each
 * press of btn_anim, the labels are shuffled and animated with rotation and movement into random
 * spots, one per cell of a 2-by-3 grid. Each label can be dragged within the root's bounds. A
 * touch that ends within 5 px of where it began counts as a tap and opens CatelogActivity with
 * that category's name. Back shows an exit dialog with quit, store-page and stay options.
 */
package org.vv.brainTwister;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

import org.vv.business.GDTBanner;

public class MainActivity extends Activity {
    FrameLayout root;
    TextView tvAppTitle;
    TextView tvNJ;// 脑筋急转弯
    TextView tvZS;// 知识
    TextView tvXH;// 笑话
    TextView tvRKL;// 绕口令
    TextView tvMY;// 谜语
    TextView tvGX;// 国学经典
    /**
     * Scratch buffer that getPosTan fills with an x,y pair. Each move animator writes to it and
     * reads it back within one update on the main thread.
     */
    float[] currentPosition = {0, 0};
    /**
     * Raw screen coordinates at ACTION_DOWN, used at ACTION_UP to measure the total travel of the
     * touch.
     */
    private int downX, downY;
    private boolean move = true;
    /**
     * initLayout reorders this array in place, so an index here does not identify a category.
     */
    View[] tvs = new View[6];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        new GDTBanner(this);
        findViewById(R.id.btn_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, InfoMenuActivity.class));
            }
        });
        tvNJ = findViewById(R.id.tvNJ);
        tvZS = findViewById(R.id.tvZS);
        tvXH = findViewById(R.id.tvXH);
        tvRKL = findViewById(R.id.tvRKL);
        tvMY = findViewById(R.id.tvMY);
        tvGX = findViewById(R.id.tvGX);

        tvs[0] = tvNJ;
        tvs[1] = tvZS;
        tvs[2] = tvXH;
        tvs[3] = tvRKL;
        tvs[4] = tvMY;
        tvs[5] = tvGX;


        root = findViewById(R.id.root);

        tvAppTitle = findViewById(R.id.tv_app_title);
        tvNJ.setText(R.string.item0);
        tvZS.setText(R.string.item1);
        tvXH.setText(R.string.item2);
        tvRKL.setText(R.string.item3);
        tvMY.setText(R.string.item4);
        tvGX.setText(R.string.item5);

        // The delay lets the views be laid out first. showLayoutAnimation divides their measured
        // sizes and passes the result to Random.nextInt, which needs a positive bound.
        tvNJ.postDelayed(() -> {
            MainActivity.this.initLayout();
        }, 500);

        findViewById(R.id.btn_anim).setOnClickListener(v -> {
            initLayout();
        });
        tvNJ.setOnTouchListener(touchListener);
        tvZS.setOnTouchListener(touchListener);
        tvXH.setOnTouchListener(touchListener);
        tvRKL.setOnTouchListener(touchListener);
        tvMY.setOnTouchListener(touchListener);
        tvGX.setOnTouchListener(touchListener);
        tvNJ.setOnClickListener(clickListener);
        tvZS.setOnClickListener(clickListener);
        tvXH.setOnClickListener(clickListener);
        tvRKL.setOnClickListener(clickListener);
        tvMY.setOnClickListener(clickListener);
        tvGX.setOnClickListener(clickListener);
    }

    /**
     * Because onTouch returns false, the view still handles the touch itself and can invoke this
     * no-op listener.
     */
    View.OnClickListener clickListener = this::onTvClick;

    // 点击已由触摸监听处理
    private void onTvClick(View v) {

    }


    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // One listener instance serves all six labels, so these values are shared and reset on
        // every ACTION_DOWN.
        int lastX, lastY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    downX = lastX;
                    downY = lastY;
                    // Moves the touched label to the top of the FrameLayout's drawing order so it
                    // stays above the others while dragged.
                    root.bringChildToFront(view);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The offset is measured from the previous event, not from the down point, and
                    // lastX/lastY are advanced after each move.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;

                    int left = view.getLeft() + dx;
                    int top = view.getTop() + dy;
                    int right = view.getRight() + dx;
                    int bottom = view.getBottom() + dy;

                    // Clamps the label inside the root. With a root width of 1080 and a label
                    // width of 300, a left of 900 gives right 1200, which is clamped to 1080,
                    // making left 780.
                    if (left < 0) {
                        left = 0;
                        right = left + view.getWidth();
                    }

                    if (right > root.getWidth()) {
                        right = root.getWidth();
                        left = right - view.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + view.getHeight();
                    }

                    if (bottom > root.getHeight()) {
                        bottom = root.getHeight();
                        top = bottom - view.getHeight();
                    }

                    // Position is kept in margins, so the label's layout params must be
                    // MarginLayoutParams; the animation writes its position the same way.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.leftMargin = left;
                    params.topMargin = top;
                    view.setLayoutParams(params);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int moveX = (int) (event.getRawX() - downX);
                    int moveY = (int) (event.getRawY() - downY);
                    // A touch that ends 3 px right and 4 px down of its start is within 5 px on
                    // both axes, so it counts as a tap rather than a drag.
                    if (Math.abs(moveX) <= 5 && Math.abs(moveY) <= 5) {
                        move = false;
                        MainActivity.this.onClick(view);
                    } else {
                        move = true;
                    }
                    // Re-applies the final margins through the parent so the label is laid out at
                    // its new position.
                    root.updateViewLayout(view, view.getLayoutParams());
                    break;
            }
            return false;
        }
    };

    /**
     * x and y pick a cell, and xw and yh are the number of columns and rows the free area is split
     * into. The label gets a random rotation and a random end point inside that cell.
     */
    private void showLayoutAnimation(final View textView, int x, int y, int xw, int yh) {


        // 更改旋转角度
        // 随机产生 -30~30 度之间的旋转角度
        int degree = new Random().nextInt(60) - 30;

        // 左上角为圆点（以该坐标为基准）
        // 屏幕宽度为平移的X轴的范围其中有的View的宽度不一致，
        // 为了保证不超出屏幕我会减去View的宽度
        int maxX = root.getWidth() - textView.getWidth();
        int maxY = root.getHeight() - textView.getHeight();

        // With maxX 780 and xw 2, each cell is 390 px wide. For x = 1, nextInt(390) yields 0 to
        // 389, plus 1*780/2 = 390, so endX falls in 390 to 779.
        int endX = new Random().nextInt(maxX / xw) + x * maxX / xw;
        int endY = new Random().nextInt(maxY / yh) + y * maxY / yh;


        // 为了增加动画的效果,在动画上我引用了减速插值器
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(textView.getRotation(), degree);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        //添加动画监听器
        rotateAnimator.addUpdateListener(animation -> {
            // 更改View的旋转角度，通过ValueAnimator 可以得到中间节点的值
            textView.setRotation((Float) animation.getAnimatedValue());
        });

        // 继续创建动画，实现View的X,Y轴平移动画
        // 通过路径的移动来实现 View 的移动。
        Path path = new Path();
        // 沿直线移动到目标位置
        path.moveTo(textView.getX(), textView.getY());

        // The path runs in a straight line from the label's current getX/getY to the chosen end
        // point.
        path.lineTo(endX, endY);

        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        // 设置动画使用插补器
        ValueAnimator moveAnimator = ValueAnimator.ofFloat(0.0f, pathMeasure.getLength());
        moveAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame maps the animated distance along the path to a point and stores it as
        // margins, the same mechanism the drag uses.
        moveAnimator.addUpdateListener(animation -> {
            pathMeasure.getPosTan((Float) animation.getAnimatedValue(), currentPosition, null);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.leftMargin = (int) currentPosition[0];
            lp.topMargin = (int) currentPosition[1];
            textView.setLayoutParams(lp);
        });


        // 把上面的插值动画和监听值都添加到动画集合中
        AnimatorSet animatorSet = new AnimatorSet();
        // The rotation and move run together, both for the 500 ms set on the AnimatorSet.
        animatorSet.play(rotateAnimator).with(moveAnimator);
        // 运行动画
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Shuffles with six random swaps, where an index swapped with itself leaves the order
     * unchanged. It then sends each array slot to a distinct cell of the 2-column, 3-row grid, so
     * no two labels share a cell.
     */
    private void initLayout() {
        // 先随机对控件的位置进行置换
        for (int i = 0; i < tvs.length; i++) {
            int index1 = new Random().nextInt(tvs.length);
            int index2 = new Random().nextInt(tvs.length);
            View temp = tvs[index1];
            tvs[index1] = tvs[index2];
            tvs[index2] = temp;
        }

        showLayoutAnimation(tvs[0], 0, 0, 2, 3);
        showLayoutAnimation(tvs[1], 1, 0, 2, 3);
        showLayoutAnimation(tvs[2], 0, 1, 2, 3);
        showLayoutAnimation(tvs[3], 1, 1, 2, 3);
        showLayoutAnimation(tvs[4], 0, 2, 2, 3);
        showLayoutAnimation(tvs[5], 1, 2, 2, 3);
    }


    /**
     * Chooses the category by view id rather than array position, so it stays correct after
     * shuffling. Only the six labels' touch listener calls it, so each call matches a case.
     */
    public void onClick(View v) {
        Intent intent = new Intent(this, CatelogActivity.class);
        switch (v.getId()) {
            case R.id.tvNJ:
                intent.putExtra("name", "脑筋急转弯");
                break;
            case R.id.tvZS:
                intent.putExtra("name", "知识问答");
                break;
            case R.id.tvXH:
                intent.putExtra("name", "笑话");
                break;
            case R.id.tvRKL:
                intent.putExtra("name", "绕口令");
                break;
            case R.id.tvMY:
                intent.putExtra("name", "谜语");
                break;
            case R.id.tvGX:
                intent.putExtra("name", "国学经典");
                break;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出选项");
        builder.setMessage("确定要退出吗？");
        builder.setPositiveButton("退出", (dialog, which) -> {
            dialog.dismiss();
            MainActivity.this.finish();
        });
        builder.setNeutralButton("支持", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });
        builder.setNegativeButton("返回", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event counts, so holding back does not stack several exit dialogs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            dialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
