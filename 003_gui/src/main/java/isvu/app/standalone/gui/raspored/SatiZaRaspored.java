package isvu.app.standalone.gui.raspored;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Pomocna klasa namijenjena prikazu sati koje je moguce rasporediti u tjedni raspored.
 * Selektirani sati se iz ove komponente premjestaju u tablicu rasporeda predmeta.
 *
 * @see RasporedPanel
 */
public class SatiZaRaspored extends JPanel implements RasporedActionPermitter {
	private RasporedActionPermitter permitter;
	/**
	 * These limits are not read by any code shown here.
	 */
	protected int MAX_NUMBER_OF_BOXES = 100;
	protected int MAX_NUMBER_OF_BOXES_IN_ROW = 5;
	JPanel satiPanel;
	public SatiZaRaspored() {
		JPanel tmp = new JPanel(new BorderLayout());
		this.setLayout(new BorderLayout());
		satiPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5));
		// The fixed 300x900 size together with the never-shown horizontal scroll bar keeps the
		// hour boxes wrapping in rows while the vertical bar scrolls the list.
		satiPanel.setPreferredSize(new Dimension(300,900));
		satiPanel.setMaximumSize(satiPanel.getPreferredSize());
		satiPanel.addMouseListener(new MouseAdapter() {
			/* Klikom na prazan dio panela deselektiraju se svi sati. */
			public void mouseClicked(MouseEvent e) {
				// Clicks on the hour boxes go to the boxes themselves; only clicks on the empty
				// area of the panel reach this handler.
				if(e.getClickCount()==1) {
					deselectAllComponents();
					invalidate();revalidate();repaint();
				}
			}
		});
		this.add(new JLabel(" Sati za rasporediti"),BorderLayout.NORTH);
		tmp.add(new Box.Filler(new Dimension(15,0),new Dimension(15,0),
			new Dimension(15,0)),BorderLayout.WEST);
		tmp.add(satiPanel,BorderLayout.CENTER);
		JScrollPane satiScrollPane = new JScrollPane(tmp);
		satiScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		satiScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		satiScrollPane.setBorder(BorderFactory.createEmptyBorder());
		this.add(satiScrollPane,BorderLayout.CENTER);
	}

	/**
	 * Fills the panel with fixed sample hours; every entry is built with the 1,1 arguments and
	 * uses this panel as its permitter.
	 */
	public void dodajTestnePodatke() {
		/* Testiranje s nekoliko stavki u satiPanel objektu. */
		int[] predmeti={
		344, 344, 344, 344, 344,
		345, 345,  345, 345, 345,  345,
		266, 266, 266,
		650, 650, 650, 650,
		306};
		String[] vrsteNastave={
		"P","P","P","A","A",
		"P","P","P","A","A","L",
		"P","P","L",
		"P","P","A","L",
		"L"};
		String[] nastavnici={
		"MD000","MD000","MD000","IP000","IP000",
		"DR002","DR002","DR002","JL001","JL001","IF000",
		"MB000","MB000","KK000",
		"DK002","DK002","DH004","SZ000",
		"JA000"};
		Sat s;
		for(int i=0;i<predmeti.length;i++) {
			s = new Sat(predmeti[i],1,1,vrsteNastave[i],nastavnici[i]);
			// Each box gets one cell's width and one hour's height, matching how it is laid out
			// once placed in the table.
			s.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,RasporedConstants.CELL_SIZE_Y*RasporedConstants.HOUR_SIZE_Y));
			s.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,RasporedConstants.CELL_SIZE_Y*RasporedConstants.HOUR_SIZE_Y));
			s.setMaximumSize(s.getPreferredSize());
			s.setMinimumSize(s.getPreferredSize());
			s.setRasporedActionPermitter(this);
			satiPanel.add(s);
		}
		satiPanel.invalidate();satiPanel.revalidate();satiPanel.repaint();
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Children are painted a second time after super.paint.
		this.paintChildren(g);
	}

	/**
	 * Dohvaca objekte klase <i>Sat</i> koji su trenutno selektirani i nalaze se unutar objekta<br>
	 * klase SatiZaRaspored.
	 * @return
	 * 	Polje selektiranih objekata klase <i>Sat</i>, ili <i>null</i> ako nijedan nije selektiran.
	 */
	public Sat[] getSelectedSati(){
		int dim;
		if((dim=getSelectedSatiCount())!=0) {
			Sat[] sati = new Sat[dim];
			for(int count=0,i=0;i<satiPanel.getComponentCount();i++) {
				Component c = satiPanel.getComponent(i);
				if(c instanceof Sat && ((Sat)c).isSelected())
					sati[count++]=(Sat)c;
			}
			return sati;
		}
		return null;
	}

	/**
	 * Sagleda trenutni broj objekata klase <i>Sat</i> koji su selektirani i nalaze se unutar objekta
	 * klase SatiZaRaspored.
	 * @return  broj objekata koji su selektirani
	 */
	public int getSelectedSatiCount(){
		/* Prebroji selektirane objekte klase Sat u ovoj komponenti. */
		int count=0;
		for(int i=0;i<satiPanel.getComponentCount();i++) {
			Component c = satiPanel.getComponent(i);
			if(c instanceof Sat){
				if(((Sat)c).isSelected()){ count++;}
			}
		}
		return count;
	}

	/**
	 * Deselektira sve sate unutar objekta klase SatiZaRaspored.
	 */
	public void deselectAllComponents() {
		for(int i=0;i<satiPanel.getComponentCount();i++) {
			Component c = satiPanel.getComponent(i);
			if(c instanceof Sat)
				((Sat)c).setSelected(false);
		}
	}

	/**
	 * Dodijeli objekt koji je zaduzen za provjeravanje dopustenosti akcija unutar ove
	 * komponente.
	 */
	public void setRasporedActionPermitter(RasporedActionPermitter rap){
		this.permitter=rap;
	}

	/**
	 * @return Vraca objekt koji je zaduzen za provjeravanje dopustenosti akcija
	 * unutar ove komponente.
	 */
	public RasporedActionPermitter getRasporedActionPermitter(){
		return this.permitter;
	}
	public boolean isActionPermitted(String action){
		// Fails with a NullPointerException unless a permitter has been set first.
		return permitter.isActionPermitted(action);
	}
}
