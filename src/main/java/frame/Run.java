/*
 * Program entry point: builds the top menu object and opens its window.
 */
package frame;

public class Run {

	public static void main( String[] args ){
		
		// 画面表示
		FrameTop frameTop = new FrameTop();
		frameTop.openFrame();
    }
}
