/*
 * Builder-style contract for a number-animating view. Its setters return the view for chaining,
 * start runs the animation and setOnEnd takes the completion callback.
 */
package com.solbevo.doudian.widget.risenumber;

public interface RiseNumberBase {
		public RiseNumberTextView withNumber(float number);
		public RiseNumberTextView withNumber(float number, boolean withComma);
		public RiseNumberTextView withNumber(int number);
		public RiseNumberTextView setDuration(long duration);
		public void setOnEnd(RiseNumberTextView.EndListener callback);
		public RiseNumberTextView withTextNum(float number,boolean readd);

		public void start();
}
