/*
 * Internal frame that holds one weekly schedule view: the view is built in the constructor, added
 * to the content pane in init, and given selected intervals directly.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;

import java.util.List;

public class PrikazTerminaFrame extends BasicInternalFrame {
	
	private TjedniRaspored tr;
	
	public PrikazTerminaFrame() {
		this.tr = new TjedniRaspored(true);
	}
	
	protected void init() {
		getContentPane().add(tr);
	}

	public void setSelectedIntervals(List listaIntervala) {
		tr.setSelectedIntervals(listaIntervala);
	}
}
