/*
 * Draws a translucent backdrop with a ring of circles that fade from transparent to opaque, an
 * optional message below the ring and an optional percentage in its middle. start launches run on
 * a single-thread executor, which advances rotateCount and repaints about fps times a second until
 * shutdownNow interrupts it. paintComponent runs on the event thread and reads message and
 * progress under lock, which are the fields publish and setProgress write. Visibility changes and
 * re-validation of the parent are queued to the event thread, while the repaint request is issued
 * from the calling thread.
 */
package frame.common.progress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IndicatorPanel extends JPanel implements Runnable, Indicator {
	/**
	 * Guards message and progress between their writers, publish and setProgress, and their
	 * reader, paintComponent.
	 */
	protected final Object lock = new Object();

	public static final int DEFAULT_RADIUS = 20;
	public static final int DEFAULT_CIRCLESIZE = 8;
	public static final int DEFAULT_CIRCLECOUNT = 12;
	public static final int MESSAGE_MARGINTOP = 10;
	public static final int FPS = 10;

	public static final int[] DEFAULT_BGRGB = {0,0,0};
	public static final int[] DEFAULT_CIRCLERGB = {255,255,255};
	public static final int DEFAULT_BGALPHA = 50;
	public static final Color DEFAULT_FONTCOLOR = new Color(255,255,255);
	public static final int DEFAULT_FONTSIZE = 12;

	/**
	 * Ring centre override: zero or negative keeps the panel's centre, as paintComponent shows.
	 */
	protected int x = 0;
	protected int y = 0;
	protected int fps = FPS;
	protected int radius = DEFAULT_RADIUS;
	protected int circleSize = DEFAULT_CIRCLESIZE;
	protected int circleCount = DEFAULT_CIRCLECOUNT;
	/**
	 * Rotation step, incremented once per frame by the animation thread; each step moves every
	 * circle one slot around the ring.
	 */
	protected int rotateCount = 0;
	protected ExecutorService executor = null;

	protected String message = "";
	/**
	 * Null hides the percentage text.
	 */
	protected Integer progress = null;
	protected int[] bgRGB = DEFAULT_BGRGB;
	protected int bgalpha = DEFAULT_BGALPHA;
	protected int[] circleRGB = DEFAULT_CIRCLERGB;
	protected String fontName = null;
	protected Color fontColor = DEFAULT_FONTCOLOR;
	protected int fontSize = DEFAULT_FONTSIZE;
	protected Window parent = null;
	
    public IndicatorPanel(Window parent){
    	this.parent = parent;
    }
    
    public void publish(String message) {
		synchronized(lock){
			this.message = message;
		}
	}
	
    public void setProgress(Integer progress) {
		synchronized(lock){
			this.progress = progress;
		}
	}
    
	/**
	 * True when no executor has been created yet or the current one has been shut down.
	 */
	public boolean isDone() {
		if(executor == null){
			return true;
		}
		return executor.isShutdown();
	}
    
    @Override
    public Window getParent(){
    	return parent;
    }
    
    @Override
	public void start(){
    	this.message = "";
    	this.progress = null;
		// A running animation is shut down first. isShutdown turns true as soon as shutdownNow
		// returns, so the 50 ms poll below ends at once and does not wait for the old thread to
		// finish.
		if(!this.isDone()){
			this.stop();
		}
		while(!this.isDone()){
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// A new executor is needed on each start, since a shut-down executor accepts no more
		// tasks.
		executor = Executors.newSingleThreadExecutor();
		executor.execute(this);
		
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
	            setOpaque(false);
				setVisible(true);
	        	parent.invalidate();
	        	parent.validate();
            }
        });
        parent.repaint();
	}
	
	@Override
	public void stop(){
		// shutdownNow interrupts the animation thread, which leaves run through its
		// InterruptedException branch. If the interrupt lands outside a sleep, the still-set flag
		// makes the next Thread.sleep throw.
		if(!this.isDone()){
			executor.shutdownNow();
		}
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
				setVisible(false);
	        	parent.invalidate();
	        	parent.validate();
            }
        });
        parent.repaint();
	}

	@Override
	public IndicatorPanel getIndicatorPanel() {
		return this;
	}

	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public Component getBlocker() {
		// A bare panel has no separate blocker component, so callers get null.
		return null;
	}
	
    @Override
    public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Dimension size = getSize();
		
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		//半透明の背景
	    g2.setPaint(new Color(bgRGB[0], bgRGB[1], bgRGB[2], bgalpha));
	    g2.fillRect(0, 0, size.width, size.height);
	    
	    //描画中心
	    int screenX = size.width / 2;
	    int screenY = size.height / 2;
	    // A positive x or y replaces the panel centre as the ring's anchor.
	    if(this.x > 0){
	    	screenX = this.x;
	    }
	    if(this.y > 0){
	    	screenY = this.y;
	    }
	    
		synchronized(lock){
			Font defaultFont = g2.getFont();
			
		    //文字色
			g2.setPaint(fontColor);
			// An empty message draws nothing. message must not be null, since isEmpty is called on
			// it.
			if(!message.isEmpty()){
				if(fontName == null){
					// The first time a message is drawn with no font name set, the graphics'
					// default font name is stored and reused for later frames.
					fontName = defaultFont.getFontName();
			    	
				}
				g2.setFont(new Font(fontName, defaultFont.getStyle(), fontSize));
			    FontMetrics fm = g2.getFontMetrics();
				Rectangle rectText = fm.getStringBounds(message, g2).getBounds();
				// Example: panel 400 wide, text 80 wide, circleSize 8 gives x = 200 - 40 + 4 =
				// 164, centring the text on circles that are drawn from their top-left corner.
				int x = screenX - (rectText.width / 2) + (circleSize / 2);
				// The baseline goes below the ring: half the leftover height plus the ascent, then
				// the radius, one circle size and the 10-pixel margin.
				int y = (size.height - rectText.height) / 2 + fm.getMaxAscent() + radius + circleSize + MESSAGE_MARGINTOP;
				//文字の表示位置(x,y)の再設定
				g2.drawString(message, x, y);
			}
			
			if(progress != null){
				// The percentage uses a fixed 10-point size. fontName can still be null here if no
				// message has been drawn yet.
				g2.setFont(new Font(fontName, defaultFont.getStyle(), 10));
			    FontMetrics fm = g2.getFontMetrics();
				String str = Integer.toString(progress.intValue()) + "%";
				Rectangle rectText = fm.getStringBounds(str, g2).getBounds();
				int x = screenX - (rectText.width / 2) + (circleSize / 2);
				// Vertically centred on the ring's middle, shifted by half a circle because
				// circles are drawn from their corner.
				int y = ((size.height - rectText.height) / 2) + (circleSize / 2) + fm.getMaxAscent();
				//文字の表示位置(x,y)の再設定
				g2.drawString(str, x, y);
			}
		}

	    //円の描画
	    for (int i = 0; i < circleCount; i++) {
			// Slot i is shifted by rotateCount: with 12 circles, i=3 and rotateCount=1 give
			// 2π·4/12, or 120 degrees.
			double degree = 2 * Math.PI * (i + rotateCount) / circleCount;
	        int x = (int)(radius * Math.cos(degree)) + screenX;
	        int y = (int)(radius * Math.sin(degree)) + screenY;
	        // Alpha follows i rather than the angle, so the fade rotates with the slots: with 12
	        // circles, i=0 gives 0 and i=11 gives 255*11/12 = 233.
	        int alpha = 255 * i / circleCount;
	        g2.setPaint(new Color(circleRGB[0], circleRGB[1], circleRGB[2], alpha));
	        g2.fillOval(x, y, circleSize, circleSize);
	    }
	    // Disposes only the copy made by create, leaving the caller's g untouched.
	    g2.dispose();
    }
    
    private void frameUpdate() {
        rotateCount++;
    }
    
    private void screenRender() {
        repaint();
    }
    
    private void screenUpdate()  {
        Toolkit.getDefaultToolkit().sync();
    }    

	@Override
	public void run() {
	    long overSleepTime = 0L;
	    
	    int noDelays = 0;
	    final int NO_DELAYS_PER_YIELD = 16;
	  
		//フレームレート制御の設定
	    long beforeTime = System.nanoTime();
	    long sleepTime;
	    // Frame period in nanoseconds: fps 10 gives 100,000,000 ns, which is 100 ms.
	    long period = (long)((1.0 / fps) * 1000000000L);
	    
	    while (true) {
	    	//回転位置の更新
	      frameUpdate();
	        
	      //画面のレンダリング
	      screenRender();
	        
	      //画面の同期
	      screenUpdate();
	      
	      //フレームレート制御
	      long afterTime = System.nanoTime();
	      long timeDiff = afterTime - beforeTime;
	      
	      // Time left in the frame, less the previous oversleep: with a 100 ms period, 5 ms of
	      // work and 2 ms of oversleep, the sleep is 93 ms.
	      sleepTime = (period - timeDiff) - overSleepTime;
	      if (sleepTime > 0) { // 時間が余った場合
	        try {
	        	// Converted to milliseconds, dropping any sub-millisecond remainder.
	        	Thread.sleep(sleepTime / 1000000L);
	        } catch(InterruptedException ex) {
	        	// This break is the loop's only exit, reached when stop's shutdownNow interrupts
	        	// the sleep.
	        	break;
	        }
	        // Oversleep is the actual sleep minus the requested sleep, and it is carried into the
	        // next frame's calculation.
	        overSleepTime = (System.nanoTime() - afterTime) - sleepTime;
	        
	      } else { // 時間が足りない場合
	        overSleepTime = 0L;
	        noDelays++;
	        
	        // After 16 frames in a row with no spare time, the thread yields once so that other
	        // threads get to run.
	        if (noDelays >= NO_DELAYS_PER_YIELD) {
	        	Thread.yield();
	        	noDelays = 0;
	        }
	      }
	      // The next frame is timed from here, after any sleep.
	      beforeTime = System.nanoTime();
	    }
	  }
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setCircleSize(int circleSize) {
		this.circleSize = circleSize;
	}

	public void setCircleCount(int circleCount) {
		this.circleCount = circleCount;
	}
	
	public void setBgAlpha(int bgalpha) {
		this.bgalpha = bgalpha;
	}

	/**
	 * The array is kept as given and indexed 0 to 2 in paintComponent, so it needs at least three
	 * entries.
	 */
	public void setBgRGB(int[] bgRGB) {
		this.bgRGB = bgRGB;
	}
	
	public void setCircleRGB(int[] circleRGB) {
		this.circleRGB = circleRGB;
	}
	
	public void setFontColor(Color color) {
		this.fontColor = color;
	}
	
	public void setFontName(String fontName){
		this.fontName = fontName;
	}
	
	public void setFontSize(int fontSize){
		this.fontSize = fontSize;
	}
	
	/**
	 * run reads fps only once when it starts, so a change takes effect at the next start.
	 */
	public void setFPS(int fps) {
		this.fps = fps;
	}
}
