/*
 * A schedule block that shows occupancy descriptions and refuses every schedule action: it
 * registers itself as its own permitter, and isActionPermitted always answers false. Descriptions
 * accumulate through addZauzetiTerminData, which rebuilds the tooltip each time. paint draws a
 * single description, or "Više opisa" when there are more. A double click shows all of them, one
 * per line, in an information dialog.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ZauzetiTermin extends RasporedComponent implements RasporedActionPermitter {

	private ArrayList podaciZauzetosti;
	
	public ZauzetiTermin() {
		this(1,1);
	}
	
	/**
	 * By default the block is one column wide and one hour (HOUR_SIZE_Y) tall.
	 */
	public ZauzetiTermin(int x, int y) {
		this(x,y,1,RasporedConstants.HOUR_SIZE_Y);
	}

	public ZauzetiTermin(int x, int y, int xSize, int ySize) {
		super(x,y,xSize,ySize);

		podaciZauzetosti = new ArrayList();
		
		setRasporedActionPermitter(this);
	}
	
	/**
	 * Descriptions are only ever added, and the tooltip is rebuilt from the whole list on every
	 * call, with the entries joined by newlines.
	 */
	public void addZauzetiTerminData(String opisZauzetosti) {
		podaciZauzetosti.add(opisZauzetosti);
		
		// update tooltip
		String toolTip="";
		if (podaciZauzetosti.size()==1) { 
			toolTip=opisZauzetosti;
		} else {
			for (int i=0; i<podaciZauzetosti.size(); i++) {
				if ( i>0 ) {
					toolTip += "\n";
				}
				toolTip +=(String)podaciZauzetosti.get(i);
			}
		}

		setToolTipText(GUIApplicationContext.transformTooltip(toolTip));
		
	}
	
	public void paint(Graphics g) {
		super.paint(g);
		
		// Before drawing, the component moves and resizes itself to the rectangle the container
		// assigns to it, but only if its bounds differ.
		if (rasporedComponentContainer!=null) {		
			Rectangle paintAreaR=rasporedComponentContainer.getRectForComponent(this);
			
			if (getWidth()!=paintAreaR.width || getHeight()!=paintAreaR.height || getX()!=paintAreaR.x || getY()!=paintAreaR.y) {
				reshape(paintAreaR.x, paintAreaR.y, paintAreaR.width, paintAreaR.height);			
			}
		}
		
		Color origColor=g.getColor();
		Font origFont=g.getFont();
		g.setFont(RasporedConstants.satFont);

		FontMetrics fm=g.getFontMetrics();
		
		// clear background
		g.setColor(RasporedConstants.zauzetiTerminBackColor);
		g.fillRect(0,0,getWidth(),getHeight());
		g.setColor(RasporedConstants.rasporedGridStrongColor);
		g.drawRect(0,0,getWidth()-1,getHeight()-1);
		
    	g.setColor(RasporedConstants.zauzetiTerminForeColor);
    	
    	int offset=3;
    	
    	String text;
		if (podaciZauzetosti.size()==1) {
    		text=(String)podaciZauzetosti.get(0);
    	} else {
    		text="Više opisa";
    	}
  		// Text with newlines is drawn one line per row from the top, with baseline i times the
  		// line height minus 3. A single line is drawn near the bottom; for a height of 40 and a
  		// line height of 12 its baseline is at 40 - 12 - 3 = 25.
  		if (text.lastIndexOf("\n")>-1) {
	    	StringTokenizer st = new StringTokenizer(text,"\n");
	    	int i=1;
	    	while (st.hasMoreTokens()) {
	    		g.drawString(st.nextToken(), 5, i++*fm.getHeight()-offset);
	    	}
    	} else {
			g.drawString(text, 5, getHeight()-fm.getHeight()-offset);
    	}
	    	
		g.setColor(origColor);
		g.setFont(origFont);
	}
	
	public boolean isActionPermitted(String action) {
		return false;
	}
	
	public void mouseDoubleClickedEvent(MouseEvent e) {
		String text = new String();		
	
		for (int i=0; i<podaciZauzetosti.size(); i++) {
			if ( i>0 ) {
				text += "\n";
			}
			text +=(String)podaciZauzetosti.get(i);
		}
		
		MessageDialog.information(text);
		
	}

}
