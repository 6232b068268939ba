package jacob.kbd.color;

class DotsAnimator implements Runnable {
    final DotsProgressBar bar;

    DotsAnimator(DotsProgressBar dotsProgressBar) {
        this.bar = dotsProgressBar;
    }

    /**
     * Bounces the highlight: with 4 dots it runs 0,1,2,3,2,1,0,1…, and with one dot it stays on 0.
     * It reposts itself every 300 ms until the bar is detached from its window.
     */
    @Override
    public void run() {
        this.bar.activeDot += this.bar.direction;
        if (this.bar.activeDot < 0) {
            this.bar.activeDot = 1;
            this.bar.direction = 1;
        } else if (this.bar.activeDot > this.bar.dotsCount - 1) {
            if (this.bar.dotsCount - 2 >= 0) {
                this.bar.activeDot = this.bar.dotsCount - 2;
                this.bar.direction = -1;
            } else {
                this.bar.activeDot = 0;
                this.bar.direction = 1;
            }
        }
        this.bar.invalidate();
        this.bar.handler.postDelayed(this.bar.animator, 300);
    }
}
