/*
 * Drives a page-curl animation for a book view: touch input picks the page corner to curl and
 * where the curl is held, shared geometry fields are recomputed from that point, and draw renders
 * the flat page, the mirrored flap, the page beneath and four gradient shadows from that geometry.
 * ACTION_DOWN sorts the press into a cell of a three-by-three grid. The first horizontal move
 * picks the turn direction and start corner, and later moves re-run calcCurvePoints. Release, or a
 * tap on a side region, starts a Scroller; computeScroll then moves the touch point each frame,
 * turns the page at the end when the turn is committed, and posts ScrollRunnable to clear
 * isScrolling. onSizeChanged must run before touches, since the grid, the edges and the scroll
 * targets all come from the stored view size.
 */
package com.meldelor.coin.lib.bookview.anim;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.meldelor.coin.lib.bookview.listener.IAnimationEffecter;
import com.meldelor.coin.lib.bookview.view.FPoint;
import com.meldelor.coin.lib.bookview.view.PuppetView;

import java.util.LinkedList;
import java.util.List;

public class SimulationAnimationEffecter implements IAnimationEffecter {
    /**
     * Start at 1 until onSizeChanged gives the real size; corner positions, scroll targets and
     * centerRect all derive from these.
     */
    int viewWidth = 1;
    int viewHeight = 1;
    /**
     * Set by startScrollAnimation; true when direction 2 heads to x = -viewWidth or direction 1
     * heads to x = +viewWidth, and computeScroll turns the page only when this is false.
     */
    private boolean scrollTurnsPage = false;
    /**
     * True from startScrollAnimation until ScrollRunnable runs; while set, onTouchEvent ignores
     * every event and canTurnPage refuses.
     */
    private boolean isScrolling = false;
    private boolean isTouching = false;
    /**
     * Affine matrix in row order; drawFoldedPage rewrites entries 0, 1, 3 and 4 every frame, while
     * the translation entries stay zero and the last stays 1.
     */
    private final float[] matrixValues = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
    private final Matrix foldMatrix = new Matrix();
    private final ColorMatrixColorFilter grayFilter;
    /**
     * Distances from each curl's midpoint (shadowPointA/B) to the flap edge through touchPoint;
     * they set the shadow strip widths.
     */
    float cornerWidthX = 0;
    float cornerWidthY = 0;

    /**
     * Middle third of the view in each axis; presses inside it mean a center click, not a page
     * turn.
     */
    private final RectF centerRect = new RectF();
    private final PuppetView view;
    private final ScrollRunnable scrollRunnable = new ScrollRunnable();
    // 1 top, 2 bottom, 3 left, 4 right, 5 none, 6 center
    private int touchRegion = 5;
    /**
     * Raw X at ACTION_DOWN; a release counts as a tap only when its X equals this exactly.
     */
    private float downX = 0;
    // 0 undecided, 1 next page, 2 previous page
    private int turnDirection = 0;
    /**
     * Recent raw X values with consecutive duplicates skipped, capped at maxHistorySize by
     * dropping the oldest; ACTION_UP reads the net movement across it.
     */
    private final List<Float> touchHistory = new LinkedList<>();
    private final int maxHistorySize = 5;
    /**
     * Becomes true once a direction is chosen and canTurnPage allows it; it gates the recording of
     * history, the curl updates and the scroll on release.
     */
    private boolean hasTouchHistory = false;
    /**
     * (-1, -1) marks "no curl"; draw returns early on it.
     */
    FPoint touchPoint;
    private final Scroller scroller;
    /**
     * Page corner being lifted, either top-right or bottom-right, as chosen by setStartPoint.
     */
    FPoint startPoint;
    /**
     * midPoint through cornerPointB are the curl construction: the midpoint of touch and start,
     * the two points where the fold line meets the page edges, and the points 1.5 times as far
     * from the start along those edges, where the curves begin.
     */
    FPoint midPoint;
    FPoint ctrlPointA;
    FPoint ctrlPointB;
    FPoint cornerPointA;
    FPoint cornerPointB;
    /**
     * Where each flap edge (touch to ctrl point) meets the line cornerPointA to cornerPointB; each
     * curve ends here.
     */
    FPoint foldPointA;
    FPoint foldPointB;
    /**
     * Each is the t = 0.5 point of the quadratic curve from corner point through ctrl point to
     * fold point.
     */
    FPoint shadowPointA;
    FPoint shadowPointB;
    /**
     * Scratch points used only by calcCornerX, so that trial runs do not overwrite the real curve
     * points.
     */
    FPoint midCornerPoint;
    FPoint cornerIntersectPoint;

    Paint pagePaint;
    Paint bitmapPaint;
    Paint textPaint;
    /**
     * Allocated once and reset on each frame; frontPath is filled by either buildFrontPath or
     * buildBackPath.
     */
    Path frontPath;
    Path cornerPath;
    Path cornerShadowPath;
    Path foldShadowPath;

    /**
     * Allocates every point and path once so that frames only mutate them; draw and the geometry
     * methods rely on these objects being shared.
     */
    public SimulationAnimationEffecter(PuppetView view) {
        this.view = view;
        this.textPaint = new Paint();
        this.textPaint.setColor(0xFFFF0000);
        this.textPaint.setTextSize(25f);
        this.touchPoint = new FPoint(-1.0F, -1.0F);
        this.startPoint = new FPoint();
        this.midPoint = new FPoint();
        this.ctrlPointA = new FPoint();
        this.ctrlPointB = new FPoint();
        this.cornerPointA = new FPoint();
        this.cornerPointB = new FPoint();
        this.foldPointA = new FPoint();
        this.foldPointB = new FPoint();
        this.shadowPointA = new FPoint();
        this.shadowPointB = new FPoint();
        this.midCornerPoint = new FPoint();
        this.cornerIntersectPoint = new FPoint();
        this.pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.frontPath = new Path();
        this.cornerPath = new Path();
        this.cornerShadowPath = new Path();
        this.foldShadowPath = new Path();
        ColorMatrix cm = new ColorMatrix();
        float matrixValues[] = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        cm.set(matrixValues);
        this.grayFilter = new ColorMatrixColorFilter(cm);// 创建颜色矩阵对象
        // A linear interpolator moves the corner at constant speed over the duration chosen in
        // startScrollAnimation.
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    /**
     * Stores the curl point and recomputes all geometry; notifyView false lets a caller that
     * redraws itself skip the extra invalidate.
     */
    private void setTouchPosition(float x, float y, int turnDirection1, boolean isAdjustDot, boolean notifyView) {
        this.touchPoint.pointX = x;
        float amount = dpToPx(5.0F);
        // For previous-page turns and for the left or right regions, the curl is held at a fixed
        // row 5 dp above the bottom, so only X follows the finger; the gap keeps startPoint.pointY
        // - midPoint.pointY non-zero in calcCurvePoints.
        if (turnDirection1 == 2 || this.touchRegion == 3 || this.touchRegion == 4) {
            this.touchPoint.pointY = ((float) this.viewHeight) - amount;
        } else {
            this.touchPoint.pointY = y;
        }
        this.calcCurvePoints(this.touchPoint, this.startPoint);
        // calcCornerX predicts where cornerPointA lands; if that is left of the page, the touch
        // point is pulled in and the geometry rebuilt. adjustTouchPoint reads cornerPointA from
        // the calcCurvePoints call just before it, so the order matters.
        if (isAdjustDot && this.calcCornerX(this.startPoint) < 0.0F) {
            this.adjustTouchPoint();
            this.calcCurvePoints(this.touchPoint, this.startPoint);
        }
        if (notifyView) {
            this.invalidateView();
        }

    }

    private void setTouchPositionAnimated(float x, float y, int turnDirection1, boolean isAdjustDot) {
        setTouchPosition(x, y, turnDirection1, isAdjustDot, true);
    }

    /**
     * Scales the touch offset from the start corner by viewWidth / a so that cornerPointA lands on
     * x = 0, which works because every curve point scales linearly with that offset. Example:
     * width 1000, cornerPointA.x = -250 gives a = 1250; start (1000, 2000) with touch (200, 1500)
     * gives b = 800, AD = 640, so the touch becomes (360, 1600), scaled by 0.8.
     */
    private void adjustTouchPoint() {
        float a = (float) this.viewWidth - this.cornerPointA.pointX;
        float b = Math.abs(this.startPoint.pointX - this.touchPoint.pointX);
        float AD = (float) this.viewWidth * b / a;
        this.touchPoint.pointX = Math.abs(this.startPoint.pointX - AD);
        float d2 = AD * Math.abs(this.startPoint.pointY - this.touchPoint.pointY) / b;
        this.touchPoint.pointY = Math.abs(this.startPoint.pointY - d2);
    }

    /**
     * Repeats the ctrlPointA and cornerPointA formulas of calcCurvePoints on scratch points and
     * returns the X that cornerPointA would get.
     */
    private float calcCornerX(FPoint startPoint1) {
        this.midCornerPoint.set(0.0F, 0.0F);
        this.cornerIntersectPoint.set(0.0F, 0.0F);
        this.midCornerPoint.pointX = (this.touchPoint.pointX + startPoint1.pointX) / 2.0F;
        this.midCornerPoint.pointY = (this.touchPoint.pointY + startPoint1.pointY) / 2.0F;
        this.cornerIntersectPoint.pointX = this.midCornerPoint.pointX - (startPoint1.pointY - this.midCornerPoint.pointY) * (startPoint1.pointY - this.midCornerPoint.pointY) / (startPoint1.pointX - this.midCornerPoint.pointX);
        this.cornerIntersectPoint.pointY = startPoint1.pointY;
        return this.cornerIntersectPoint.pointX - (startPoint1.pointX - this.cornerIntersectPoint.pointX) / 2.0F;
    }

    /**
     * Builds the fold from the touch point. Example: start (1000, 2000) and touch (600, 1600) give
     * mid (800, 1800), ctrlA (600, 2000), ctrlB (1000, 1600), cornerA (400, 2000), cornerB (1000,
     * 1400), foldA (600, 1800) and shadowA (550, 1950).
     */
    private void calcCurvePoints(FPoint touchPoint, FPoint startPoint) {
        this.midPoint.pointX = (touchPoint.pointX + startPoint.pointX) / 2.0F;
        this.midPoint.pointY = (touchPoint.pointY + startPoint.pointY) / 2.0F;
        // Where the perpendicular bisector of touch-to-start meets the start corner's horizontal
        // edge; ctrlPointB below does the same on its vertical edge.
        this.ctrlPointA.pointX = this.midPoint.pointX - (startPoint.pointY - this.midPoint.pointY) * (startPoint.pointY - this.midPoint.pointY) / (startPoint.pointX - this.midPoint.pointX);
        this.ctrlPointA.pointY = startPoint.pointY;
        this.ctrlPointB.pointX = startPoint.pointX;
        this.ctrlPointB.pointY = this.midPoint.pointY - (startPoint.pointX - this.midPoint.pointX) * (startPoint.pointX - this.midPoint.pointX) / (startPoint.pointY - this.midPoint.pointY);
        // Places the curve start half the ctrl distance further from the corner, 1.5 times as far
        // from start as the ctrl point.
        this.cornerPointA.pointX = this.ctrlPointA.pointX - (startPoint.pointX - this.ctrlPointA.pointX) / 2.0F;
        this.cornerPointA.pointY = startPoint.pointY;
        this.cornerPointB.pointX = startPoint.pointX;
        this.cornerPointB.pointY = this.ctrlPointB.pointY - (startPoint.pointY - this.ctrlPointB.pointY) / 2.0F;
        this.calcIntersection(this.foldPointA, touchPoint, this.ctrlPointA, this.cornerPointA, this.cornerPointB);
        this.calcIntersection(this.foldPointB, touchPoint, this.ctrlPointB, this.cornerPointA, this.cornerPointB);
        // Quadratic Bézier at t = 0.5 is (P0 + 2 P1 + P2) / 4, so this is the apex of the curve.
        this.shadowPointA.pointX = (this.cornerPointA.pointX + this.ctrlPointA.pointX * 2.0F + this.foldPointA.pointX) / 4.0F;
        this.shadowPointA.pointY = (this.cornerPointA.pointY + this.ctrlPointA.pointY * 2.0F + this.foldPointA.pointY) / 4.0F;
        this.shadowPointB.pointX = (this.cornerPointB.pointX + this.ctrlPointB.pointX * 2.0F + this.foldPointB.pointX) / 4.0F;
        this.shadowPointB.pointY = (this.cornerPointB.pointY + this.ctrlPointB.pointY * 2.0F + this.foldPointB.pointY) / 4.0F;
        // Line through touch and ctrlPointA written as Ax + By + C = 0; dividing by hypot(A, B)
        // gives the point-to-line distance. In the example, the line is x = 600 and shadowA is
        // (550, 1950), so cornerWidthX = 50.
        float abcd1A = touchPoint.pointY - this.ctrlPointA.pointY;
        float abcd1B = this.ctrlPointA.pointX - touchPoint.pointX;
        float abcd1C = touchPoint.pointX * this.ctrlPointA.pointY - this.ctrlPointA.pointX * touchPoint.pointY;
        float abcd1D = (float) Math.hypot((abcd1A), (abcd1B));
        this.cornerWidthX = Math.abs(abcd1A * this.shadowPointA.pointX + abcd1B * this.shadowPointA.pointY + abcd1C) / abcd1D;
        float abcd2A = touchPoint.pointY - this.ctrlPointB.pointY;
        float abcd2B = this.ctrlPointB.pointX - touchPoint.pointX;
        float abcd2C = touchPoint.pointX * this.ctrlPointB.pointY - this.ctrlPointB.pointX * touchPoint.pointY;
        float abcd2D = (float) Math.hypot((abcd2A), (abcd2B));
        this.cornerWidthY = Math.abs(abcd2A * this.shadowPointB.pointX + abcd2B * this.shadowPointB.pointY + abcd2C) / abcd2D;
    }

    // Intersection of the line through point1 and point2 with the line through point3 and point4
    private void calcIntersection(FPoint outIntersect, FPoint point1, FPoint point2, FPoint point3, FPoint point4) {
        // Determinant form of a two-line intersection. Parallel lines make the divisor zero, and
        // float division then gives infinite or NaN coordinates rather than an exception.
        float x1 = point1.pointX, y1 = point1.pointY, x2 = point2.pointX, y2 = point2.pointY, x3 = point3.pointX,
                y3 = point3.pointY, x4 = point4.pointX, y4 = point4.pointY;
        float w = x1 * y2 - x2 * y1;
        float e = x3 * y4 - x4 * y3;
        float r = x1 - x2;
        float t = x3 - x4;
        float y = y1 - y2;
        float u = y3 - y4;
        float divisor = r * u - y * t;
        float outX = (w * t - r * e) / divisor;
        float outY = (w * u - y * e) / divisor;
        outIntersect.set(outX, outY);
    }

    /**
     * Refuses while a scroll is running or for region 5 or 6; a next-page turn needs both the
     * current and next bitmaps, and a previous-page turn only the previous one.
     */
    private boolean canTurnPage(int direction, int region) {
        boolean inTurnableRegion = isTurnableRegion(region);
        if (!this.isScrolling && inTurnableRegion) {
            if (direction == 1 && this.view.getNextBitmap() != null && this.view.getCurrentBitmap() != null) {
                return true;
            }
            if (direction == 2 && this.view.getPreviousBitmap() != null) {
                return true;
            }

        }
        return false;
    }

    private boolean isTurnableRegion(int region) {
        return region != 6 && region != 5;

    }

    /**
     * Only a top-region next-page turn lifts the top-right corner; every other case, previous-page
     * and side regions included, uses the bottom-right corner.
     */
    public void setStartPoint(int region, int direction) {
        if (region == 1 && direction == 1) {
            this.startPoint.pointX = (float) this.viewWidth;
            this.startPoint.pointY = 0;
        } else {
            this.startPoint.pointX = (float) this.viewWidth;
            this.startPoint.pointY = (float) this.viewHeight;
        }

    }

    /**
     * Scrolls the curl from the current touch point to x = -viewWidth when the flag is true, else
     * to x = +viewWidth. Example: width 1080, touch x 700, flag true gives dx = -1780.
     */
    public void startScrollAnimation(boolean scrollToRight) {
        int x = (int) this.touchPoint.pointX;
        int y = (int) this.touchPoint.pointY;
        int dx = (scrollToRight ? -this.viewWidth : this.viewWidth) - x;
        // Whether the page actually turns is decided from this in computeScroll; the case that
        // does not turn gets 200 ms and the case that does turn gets 400 ms.
        boolean willTurnPage = (this.turnDirection == 2 && scrollToRight) || (this.turnDirection == 1 && !scrollToRight);
        // Top-region curls go to y = 0, all others to the bottom edge.
        int dy = this.touchRegion == 1 ? -y : this.viewHeight - y;
        this.scrollTurnsPage = willTurnPage;
        int scrollSpeed = willTurnPage ? 200 : 400;
        this.isScrolling = true;
        this.scroller.startScroll(x, y, dx, dy, scrollSpeed);
        this.invalidateView();
    }

    @Override
    public void cancelScrollRunnable() {
        // Removes a pending ScrollRunnable; a removed post does not run onTurnAnimationEnd or
        // clear isScrolling.
        this.view.removeCallbacks(this.scrollRunnable);
    }

    @Override
    public void onAnimationStop() {

    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Any gesture begun during a scroll is dropped entirely, including its DOWN.
        if (this.isScrolling) return;
        // Raw screen coordinates are compared with centerRect, which is built from the view size.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.isTouching = true;
                this.hasTouchHistory = false;
                this.touchHistory.clear();
                this.downX = x;
                this.turnDirection = 0;
                // Checks run in order, so the top and bottom bands span the full width right of
                // the left third, and region 4 is only the middle band. A point exactly on a grid
                // line falls through to 5.
                if (x < this.centerRect.left) {
                    this.touchRegion = 3;
                } else if (x > this.centerRect.left && y < this.centerRect.top) {
                    this.touchRegion = 1;
                } else if (x > this.centerRect.left && y > this.centerRect.bottom) {
                    this.touchRegion = 2;
                } else if (x > this.centerRect.right) {
                    this.touchRegion = 4;
                } else if (x > this.centerRect.left && y > this.centerRect.top && x < this.centerRect.right && y < this.centerRect.bottom) {
                    this.touchRegion = 6;
                } else {
                    this.touchRegion = 5;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.isTouching = true;
                if (!isTurnableRegion(this.touchRegion)) {
                    break;
                }
                float deltaX = x - this.downX;
                // The direction is fixed once per gesture, at the first move beyond 1 px:
                // rightward means 2 (previous), leftward means 1 (next).
                if (this.touchRegion != 6 && Math.abs(deltaX) > 1 && this.turnDirection == 0) {
                    if (deltaX > 0) {
                        this.turnDirection = 2;
                    } else {
                        this.turnDirection = 1;
                    }
                    this.setStartPoint(this.touchRegion, this.turnDirection);
                    this.view.onTurnStart(this.turnDirection);
                    this.hasTouchHistory = canTurnPage(this.turnDirection, this.touchRegion);
                }
                if (this.hasTouchHistory) {
                    // Only changed X values are stored, so pauses do not push older samples out of
                    // the 5-entry window.
                    if (touchHistory.size() != 0) {
                        if (x != touchHistory.get(touchHistory.size() - 1)) {
                            touchHistory.add(x);
                        }
                    } else {
                        touchHistory.add(x);
                    }
                    if (touchHistory.size() > maxHistorySize) {
                        touchHistory.remove(0);
                    }
                    setTouchPositionAnimated(x, y, this.turnDirection, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.hasTouchHistory) {
                    if (!touchHistory.isEmpty()) {
                        // Net movement over the last samples. Example: [500, 480, 450] gives -50,
                        // so a next-page turn scrolls with true and completes; [500, 505, 512]
                        // gives 12, so it scrolls back.
                        float flingDistance = touchHistory.get(touchHistory.size() - 1) - touchHistory.get(0);
                        if (this.turnDirection == 1) {
                            // Next-page turns use a threshold of 10 px and previous-page turns a
                            // threshold of 0, so a small rightward drift still completes a
                            // next-page turn.
                            startScrollAnimation(flingDistance < 10);
                        } else if (this.turnDirection == 2) {
                            startScrollAnimation(flingDistance < 0);
                        }
                        touchHistory.clear();
                    } else {
                        startScrollAnimation(false);
                    }
                } else if (this.touchRegion == 6) {
                    // A center click fires only if the release also lands inside centerRect.
                    if (x > this.centerRect.left && x < this.centerRect.right && y > this.centerRect.top && y < this.centerRect.bottom) {
                        this.view.onCenterClick();
                    }
                } else if (this.touchRegion != 5) {
                    // A tap with no movement turns the page by the half it lands in: the right
                    // half turns to the next page, the left half to the previous page.
                    if (x == this.downX && x >= (float) this.viewWidth / 2.0F) {
                        this.turnDirection = 1;
                        setStartPoint(this.touchRegion, this.turnDirection);
                        this.view.onTurnStart(this.turnDirection);
                        if (this.canTurnPage(this.turnDirection, this.touchRegion)) {
                            // No invalidate here because startScrollAnimation invalidates right
                            // after.
                            setTouchPosition(x, y, this.turnDirection, true,
                                    false);
                            startScrollAnimation(true);
                        }
                    } else if (x == this.downX && x < (float) this.viewWidth / 2.0F) {
                        this.turnDirection = 2;
                        setStartPoint(this.touchRegion, this.turnDirection);
                        this.view.onTurnStart(this.turnDirection);
                        if (this.canTurnPage(this.turnDirection, this.touchRegion)) {
                            setTouchPosition(x, y, this.turnDirection, true,
                                    false);
                            this.startScrollAnimation(false);
                        }
                    }
                }
                this.isTouching = false;
                // Reset after UP. ACTION_CANCEL performs the same reset.
                this.downX = 0;
                this.hasTouchHistory = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.hasTouchHistory) {
                    // Animate the curled corner back without committing a page turn.
                    startScrollAnimation(this.turnDirection == 2);
                }
                this.isTouching = false;
                this.downX = 0;
                this.hasTouchHistory = false;
                this.touchHistory.clear();
                break;
            default:
                break;
        }

    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Resetting touchPoint to the sentinel hides any curl in progress until the next move.
        this.viewWidth = w;
        this.viewHeight = h;
        this.touchPoint.pointX = -1;
        this.touchPoint.pointY = -1;
        // Example: 1080 x 1920 gives a center rectangle of 360 to 720 by 640 to 1280.
        this.centerRect.left = (float) w / 3;
        this.centerRect.top = (float) h / 3;
        this.centerRect.right = (float) (w * 2) / 3;
        this.centerRect.bottom = (float) (h * 2) / 3;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing without a curl point, a decided direction, or the bitmaps that direction
        // needs.
        if (this.touchPoint.pointX == -1 && this.touchPoint.pointY == -1) return;
        if (this.turnDirection != 1 && this.turnDirection != 2) {
            return;
        }
        if (this.turnDirection == 1) {
            if (this.view.getCurrentBitmap() == null || this.view.getNextBitmap() == null) {
                return;
            }
        } else if (this.view.getPreviousBitmap() == null) return;

        // A top-right start needs the outline that cuts the top corner; every other start uses the
        // bottom-corner outline.
        Path frontPath = (this.startPoint.pointX == (float) this.viewWidth && this.startPoint.pointY == 0) ? this.buildBackPath() : this.buildFrontPath();
        Path cornerPath = this.buildCornerPath();
        this.drawFoldedPage(canvas, frontPath, cornerPath, this.view.getCurrentBitmap(), this.view.getNextBitmap(), this.view.getPreviousBitmap());
        this.drawShadows(canvas, frontPath, cornerPath);
    }

    /**
     * Flat part of the page with the bottom-right corner curled away; after reset the path begins
     * at (0, 0), so the first lineTo runs down the left edge.
     */
    private Path buildFrontPath() {
        this.frontPath.reset();
        this.frontPath.lineTo(0, (float) this.viewHeight);
        this.frontPath.lineTo(this.cornerPointA.pointX, this.cornerPointA.pointY);
        this.frontPath.quadTo(this.ctrlPointA.pointX, this.ctrlPointA.pointY, this.foldPointA.pointX, this.foldPointA.pointY);
        this.frontPath.lineTo(this.touchPoint.pointX, this.touchPoint.pointY);
        this.frontPath.lineTo(this.foldPointB.pointX, this.foldPointB.pointY);
        this.frontPath.quadTo(this.ctrlPointB.pointX, this.ctrlPointB.pointY, this.cornerPointB.pointX, this.cornerPointB.pointY);
        this.frontPath.lineTo(this.viewWidth, 0);
        this.frontPath.close();
        return this.frontPath;
    }

    /**
     * Same outline for a top-right start: the top edge runs into the curl, then the path returns
     * via the bottom corners.
     */
    private Path buildBackPath() {
        this.frontPath.reset();
        this.frontPath.moveTo(0, 0);
        this.frontPath.lineTo(this.cornerPointA.pointX, this.cornerPointA.pointY);
        this.frontPath.quadTo(this.ctrlPointA.pointX, this.ctrlPointA.pointY, this.foldPointA.pointX, this.foldPointA.pointY);
        this.frontPath.lineTo(this.touchPoint.pointX, this.touchPoint.pointY);
        this.frontPath.lineTo(this.foldPointB.pointX, this.foldPointB.pointY);
        this.frontPath.quadTo(this.ctrlPointB.pointX, this.ctrlPointB.pointY, this.cornerPointB.pointX, this.cornerPointB.pointY);
        this.frontPath.lineTo((float) this.viewWidth, (float) this.viewHeight);
        this.frontPath.lineTo(0, (float) this.viewHeight);
        this.frontPath.close();
        return this.frontPath;
    }

    /**
     * Quadrilateral from curve apex A through the fold points and the touch point to apex B; draw
     * clips it against frontPath to get the visible back of the flap.
     */
    private Path buildCornerPath() {
        this.cornerPath.reset();
        this.cornerPath.moveTo(this.shadowPointA.pointX, this.shadowPointA.pointY);
        this.cornerPath.lineTo(this.foldPointA.pointX, this.foldPointA.pointY);
        this.cornerPath.lineTo(this.touchPoint.pointX, this.touchPoint.pointY);
        this.cornerPath.lineTo(this.foldPointB.pointX, this.foldPointB.pointY);
        this.cornerPath.lineTo(this.shadowPointB.pointX, this.shadowPointB.pointY);
        this.cornerPath.close();
        return this.cornerPath;
    }

    /**
     * Uses system display metrics, not those of the view's context.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Paints the back of the flap and the page revealed beneath it; for direction 1 nothing is
     * drawn inside frontPath, while direction 2 draws the previous page there.
     */
    private void drawFoldedPage(Canvas canvas, Path frontPath, Path cornerPath, Bitmap currentBitmap, Bitmap nextBitmap, Bitmap previousBitmap) {
        // Reflection of the page across the fold line, anchored at ctrlPointA
        float ctrlDistance = (float) Math.hypot(this.startPoint.pointX - this.ctrlPointA.pointX, this.ctrlPointB.pointY - this.startPoint.pointY);
        // Unit vector along the fold line from ctrlPointA to ctrlPointB. Example: start (1000,
        // 2000), ctrlA (600, 2000), ctrlB (1000, 1600) gives cos 0.707 and sin -0.707.
        float cos = (this.startPoint.pointX - this.ctrlPointA.pointX) / ctrlDistance;
        float sin = (this.ctrlPointB.pointY - this.startPoint.pointY) / ctrlDistance;
        // These hold cos 2θ and sin 2θ, a mirror across the fold direction. In the example the
        // entries become 0, -1, -1, 0, and the start corner (1000, 2000) maps to the touch point
        // (600, 1600).
        this.matrixValues[0] = -(1 - 2 * cos * cos);
        this.matrixValues[1] = this.matrixValues[3] = 2 * cos * sin;
        this.matrixValues[4] = 1 - 2 * cos * cos;
        this.foldMatrix.reset();
        this.foldMatrix.setValues(this.matrixValues);
        // Moving ctrlPointA to the origin before mirroring and back afterwards makes the mirror
        // line pass through ctrlPointA.
        this.foldMatrix.preTranslate(-this.ctrlPointA.pointX, -this.ctrlPointA.pointY);
        this.foldMatrix.postTranslate(this.ctrlPointA.pointX, this.ctrlPointA.pointY);
        int argb;
        int p1;
        if (this.turnDirection == 1) {
            // getPixel needs a bitmap at least 2 x 2. Its RGB, with alpha 200, tints the flap; for
            // example, 0xFFF0E0D0 becomes argb(200, 0xF0, 0xE0, 0xD0).
            p1 = currentBitmap.getPixel(1, 1);
            argb = Color.argb(200, (p1 & 0xff0000) >> 16, (p1 & 0xff00) >> 8, (p1 & 0xff));
            canvas.save();
            // Clipped to the flap only: fill with the view background, draw the mirrored page,
            // then wash it with the tint.
            canvas.clipPath(cornerPath);
            canvas.clipPath(frontPath, Region.Op.DIFFERENCE);
            canvas.drawColor(this.view.getBackgroundColor());
            this.bitmapPaint.setColorFilter(this.grayFilter);
            canvas.drawBitmap(currentBitmap, this.foldMatrix, this.bitmapPaint);
            canvas.drawColor(argb);
            this.bitmapPaint.setColorFilter(null);
            canvas.restore();
            canvas.save();
            // Outside both the flap and the flat page is the area the curl uncovers, where the
            // next page shows.
            canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
            canvas.clipPath(frontPath, Region.Op.DIFFERENCE);
            canvas.drawBitmap(nextBitmap, 0.0F, 0.0F, this.bitmapPaint);
        } else {
            p1 = previousBitmap.getPixel(1, 1);
            argb = Color.argb(200, (p1 & 0xff0000) >> 16, (p1 & 0xff00) >> 8, (p1 & 0xff));
            this.bitmapPaint.setColorFilter(this.grayFilter);
            canvas.save();
            canvas.clipPath(cornerPath);
            canvas.clipPath(frontPath, Region.Op.DIFFERENCE);
            this.bitmapPaint.setColorFilter(this.grayFilter);
            canvas.drawBitmap(previousBitmap, this.foldMatrix, this.bitmapPaint);
            canvas.drawColor(argb);
            this.bitmapPaint.setColorFilter(null);
            canvas.restore();
            canvas.save();
            // For a previous-page turn, the incoming page fills the flat region rather than the
            // uncovered one.
            canvas.clipPath(frontPath);
            canvas.drawBitmap(previousBitmap, 0.0F, 0.0F, this.bitmapPaint);
        }
        canvas.restore();
    }

    /**
     * Each shadow clips and restores on its own; later calls paint over earlier ones where they
     * overlap.
     */
    private void drawShadows(Canvas canvas, Path frontPath, Path cornerPath) {
        this.drawCornerShadowB(canvas, frontPath);
        this.drawCornerShadowA(canvas, frontPath);
        this.drawCornerShadowC(canvas, frontPath, cornerPath);
        this.drawCornerShadowD(canvas, frontPath);
    }

    /**
     * A gradient strip half cornerWidthX thick and one view-height long, rotated about ctrlPointA
     * to follow the flap edge, and clipped to the flat page within a triangle near that edge. A
     * top-corner next-page turn uses the top drawable and the opposite side of the anchor.
     */
    private void drawCornerShadowA(Canvas canvas, Path frontPath) {
        int top = (int) this.ctrlPointA.pointY;
        int bottom = (int) (this.ctrlPointA.pointY + (float) this.viewHeight);
        int left;
        int right;
        GradientDrawable drawable;
        if (this.touchRegion == 1 && this.turnDirection == 1) {
            drawable = this.view.getAnimHelper().getShadowATopDrawable();
            left = (int) (this.ctrlPointA.pointX - this.cornerWidthX / 2.0F);
            right = (int) this.ctrlPointA.pointX;
        } else {
            drawable = this.view.getAnimHelper().getShadowADrawable();
            left = (int) this.ctrlPointA.pointX;
            right = (int) (this.ctrlPointA.pointX + this.cornerWidthX / 2.0F);
        }
        this.foldShadowPath.reset();
        this.foldShadowPath.moveTo(this.touchPoint.pointX - (Math.max(cornerWidthY, cornerWidthX)) / 2, this.touchPoint.pointY);
        this.foldShadowPath.lineTo(this.shadowPointA.pointX, this.shadowPointA.pointY);
        this.foldShadowPath.lineTo(this.ctrlPointA.pointX, this.ctrlPointA.pointY);
        this.foldShadowPath.lineTo(this.touchPoint.pointX, this.touchPoint.pointY);
        this.foldShadowPath.close();
        canvas.save();
        canvas.clipPath(frontPath);
        canvas.clipPath(this.foldShadowPath, Region.Op.INTERSECT);
        // Example: touch (600, 1600) and ctrlA (600, 2000) give atan2(0, -400) = 180 degrees,
        // flipping the strip upward along x = 600.
        float rotateDegree = (float) Math.toDegrees(Math.atan2(this.ctrlPointA.pointX - this.touchPoint.pointX, this.touchPoint.pointY - this.ctrlPointA.pointY));
        canvas.rotate(rotateDegree, this.ctrlPointA.pointX, this.ctrlPointA.pointY);
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Strip along the other flap edge, anchored at ctrlPointB and turned to point at the touch
     * point; half cornerWidthY thick, and its length of ten diagonals ensures it reaches past the
     * clip at any angle.
     */
    private void drawCornerShadowB(Canvas canvas, Path frontPath) {
        float d = (float) Math.hypot(this.viewWidth, this.viewHeight);
        int left = (int) this.ctrlPointB.pointX;
        int right = (int) (d * 10f + this.ctrlPointB.pointX);
        int top;
        int bottom;
        GradientDrawable drawable;
        if (this.touchRegion == 1 && this.turnDirection == 1) {
            drawable = this.view.getAnimHelper().getShadowBTopDrawable();
            top = (int) (this.ctrlPointB.pointY - this.cornerWidthY / 2.0F);
            bottom = (int) this.ctrlPointB.pointY;
        } else {
            drawable = this.view.getAnimHelper().getShadowBDrawable();
            top = (int) this.ctrlPointB.pointY;
            bottom = (int) (this.ctrlPointB.pointY + this.cornerWidthY / 2.0F);
        }

        drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        this.cornerShadowPath.reset();
        this.cornerShadowPath.moveTo(this.touchPoint.pointX - Math.max(cornerWidthY, cornerWidthX) / 2, this.touchPoint.pointY);
        this.cornerShadowPath.lineTo(this.ctrlPointB.pointX, this.ctrlPointB.pointY);
        this.cornerShadowPath.lineTo(this.touchPoint.pointX, this.touchPoint.pointY);
        this.cornerShadowPath.close();
        canvas.save();
        canvas.clipPath(frontPath);
        canvas.clipPath(this.cornerShadowPath);
        float rotateDegree = (float) Math.toDegrees(Math.atan2(this.touchPoint.pointY - this.ctrlPointB.pointY, this.touchPoint.pointX - this.ctrlPointB.pointX));
        canvas.rotate(rotateDegree, this.ctrlPointB.pointX, this.ctrlPointB.pointY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Shadow on the uncovered page along the fold: width is a quarter of the touch-to-start
     * distance, length is the view diagonal, and the rotation about cornerPointA follows the
     * ctrlA-to-ctrlB line.
     */
    private void drawCornerShadowC(Canvas canvas, Path frontPath, Path cornerPath) {
        double height = Math.hypot((this.touchPoint.pointX - this.startPoint.pointX), this.touchPoint.pointY - this.startPoint.pointY);
        double d = Math.hypot(this.viewWidth, this.viewHeight);
        int left;
        int right;
        int top;
        GradientDrawable drawable;
        int bottom;
        if (this.touchRegion == 1 && this.turnDirection == 1) {
            drawable = this.view.getAnimHelper().getShadowCTopDrawable();
            left = (int) this.cornerPointA.pointX;
            right = (int) (this.cornerPointA.pointX + (float) height / 4.0F);
        } else {
            drawable = this.view.getAnimHelper().getShadowCDrawable();
            left = (int) ((float) this.cornerPointA.pointX - (float) height / 4.0F);
            right = (int) this.cornerPointA.pointX;
        }

        top = (int) this.cornerPointA.pointY;
        bottom = (int) ((float) d + this.cornerPointA.pointY);
        drawable.setBounds(left, top, right, bottom);
        canvas.save();
        canvas.clipPath(frontPath, Region.Op.DIFFERENCE);
        canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
        float rotateDegree = (float) Math.toDegrees(Math.atan2((this.ctrlPointA.pointX - this.startPoint.pointX), (this.ctrlPointB.pointY - this.startPoint.pointY)));
        canvas.rotate(rotateDegree, this.cornerPointA.pointX, this.cornerPointA.pointY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Shadow inside the visible flap along the fold, clipped to the cornerPath field minus the
     * flat page, with the same rotation as shadow C.
     */
    private void drawCornerShadowD(Canvas canvas, Path frontPath) {
        double d = Math.hypot(this.viewWidth, this.viewHeight);
        // The cast binds before the division, so this is integer halving. In the example, (400 +
        // 600) / 2 = 500 and (1400 + 1600) / 2 = 1500, both 100 from their ctrl points, so width =
        // 100.
        int mid = (int) (this.cornerPointA.pointX + this.ctrlPointA.pointX) / 2;
        int bottomMid = (int) (this.cornerPointB.pointY + this.ctrlPointB.pointY) / 2;
        float width = Math.min(Math.abs((float) mid - this.ctrlPointA.pointX), Math.abs((float) bottomMid - this.ctrlPointB.pointY));
        int left;
        int right;
        int top;
        int bottom;
        GradientDrawable drawable;
        if (this.touchRegion == 1 && this.turnDirection == 1) {
            drawable = this.view.getAnimHelper().getShadowDTopDrawable();
            left = (int) this.cornerPointA.pointX;
            right = (int) (this.cornerPointA.pointX + width + 1.0F);
        } else {
            drawable = this.view.getAnimHelper().getShadowDDrawable();
            left = (int) ((float) this.cornerPointA.pointX - width - 1.0F);
            right = (int) this.cornerPointA.pointX;
        }
        top = (int) this.cornerPointA.pointY;
        bottom = (int) ((float) d + this.cornerPointA.pointY);

        drawable.setBounds(left, top, right, bottom);
        canvas.save();
        canvas.clipPath(this.cornerPath);
        canvas.clipPath(frontPath, Region.Op.DIFFERENCE);
        float rotateDegree = (float) Math.toDegrees(Math.atan2((this.ctrlPointA.pointX - this.startPoint.pointX), (double) (this.ctrlPointB.pointY - this.startPoint.pointY)));
        canvas.rotate(rotateDegree, this.cornerPointA.pointX, this.cornerPointA.pointY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * postInvalidate queues a redraw and may be called off the UI thread.
     */
    private void invalidateView() {
        this.view.postInvalidate();
    }

    @Override
    public boolean isAnimating() {
        // True while a finger is down or until ScrollRunnable clears the scroll.
        return (this.isScrolling || this.isTouching);
    }

    @Override
    public void computeScroll() {
        // Each call advances the Scroller and moves the curl to its current position; once the
        // scroller reports finished, calls do nothing.
        if (!this.scroller.computeScrollOffset()) return;
        int x = this.scroller.getCurrX();
        int y = this.scroller.getCurrY();
        int scrollFinalX = this.scroller.getFinalX();
        int scrollFinalY = this.scroller.getFinalY();
        if (x == scrollFinalX && y == scrollFinalY) {
            // A committed turn (scrollTurnsPage false) switches pages in the view for the decided
            // direction.
            if (!this.scrollTurnsPage) {
                if (this.turnDirection == 1) {
                    this.view.turnToNextPage();
                } else if (this.turnDirection == 2) {
                    this.view.turnToPreviousPage();
                }
            }
            // Posting defers the end callback and the isScrolling reset to the view's message
            // queue.
            this.view.post(this.scrollRunnable);
        } else {
            // Scroll frames skip adjustTouchPoint, so the corner can follow the scroll path
            // straight to the edge target.
            this.setTouchPosition(x, y, this.turnDirection, false, true);
        }

    }

    /**
     * Runs after the scroll ends: notifies the view, re-enables touch and turn checks, and
     * requests a final redraw.
     */
    protected class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            SimulationAnimationEffecter.this.view.onTurnAnimationEnd();
            SimulationAnimationEffecter.this.isScrolling = false;
            SimulationAnimationEffecter.this.invalidateView();
        }
    }
}
