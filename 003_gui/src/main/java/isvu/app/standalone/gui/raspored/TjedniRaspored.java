package isvu.app.standalone.gui.raspored;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JPanel;

/**
 * Klasa <code>TjedniRaspored</code> predstavlja panel za prikaz tjednog
 * rasporeda: s lijeve strane su oznake sati, iznad su oznake dana u tjednu,
 * a u sredini je tablicni panel određenih dimenzija.
 * 
 * Mogući su različiti režimi prikaza, tako može biti selekcijski
 * ({@link TimeSelectionPanel}) ili neselekcijski ({@link RasporedPanel}) panel.
 *
 * @see RasporedPanel
 * @see TimeSelectionPanel
 */
public class TjedniRaspored extends JPanel {
  
  //Referenca na panel "vremenskog režima" rada tjednog rasporeda.
  RasporedComponentContainer rasporedComponentContainer;
  
  //Lista dana u tjednu koje se ispisuje na panelu s oznakama
  protected String [] dayNames = { "Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", 
                        "Petak", "Subota", "Nedjelja" };
  
  /**
   * Izgradnja tjednog rasporeda s pretpostavljenim vrijednostima.
   */
  public TjedniRaspored(boolean selectionMode) {
	this(RasporedConstants.NUMBER_OF_DAYS, RasporedConstants.START_HOUR, RasporedConstants.STOP_HOUR,
          RasporedConstants.MINUTES_INTERVAL, selectionMode);
  }
  
  public TjedniRaspored() {
	this(RasporedConstants.NUMBER_OF_DAYS, RasporedConstants.START_HOUR, RasporedConstants.STOP_HOUR,
          RasporedConstants.MINUTES_INTERVAL, false);
  }  
  
  /**
   * Kreira prikaz tjednog rasporeda.
   * 
   * @param numberOfDays - broj ispisanih dana na tjednom rasporedu.
   * @param startHour - na kojem satu počinje ispisivanje rasporeda.
   * @param stopHour - na kojem satu završava ispisivanje rasporeda.
   * @param minutesInterval - broj minuta koje predstavlja jedan red.
   * @param selectionMode - da li se koristi selekcijski panel.
   */
  public TjedniRaspored(final int numberOfDays, final int startHour, final int stopHour, final int minutesInterval, boolean selectionMode) {
    int xGridSize = numberOfDays;
    // Rows per day come from the span and the slot length. For example, 8 to 20 with 15 minutes
    // gives 48 rows. Integer division drops a partial last slot, and minutesInterval must not be
    // 0.
    int yGridSize = (stopHour - startHour) * 60 / minutesInterval;
    
    int leftMargin = 1;      
    
    int cellSizeX = RasporedConstants.CELL_SIZE_X;
    int cellSizeY = RasporedConstants.CELL_SIZE_Y;
    
    JPanel rightPanel = new JPanel(new BorderLayout());
    
    // The margins (1, 15, 1, 15) and vgap 0 are shared by both modes, so the caption panels line
    // up with either one.
    if ( selectionMode ) 
    	rasporedComponentContainer = new TimeSelectionPanel(xGridSize, yGridSize, 1, 15, 1, 15,
                                                            0, cellSizeX, cellSizeY);
    else
      rasporedComponentContainer = new RasporedPanel(xGridSize, yGridSize, 1, 15, 1, 15,
                                                       0, cellSizeX, cellSizeY);    
    JPanel dayCaptions = new JPanel() {
      
      public void paint(Graphics g) {
        super.paint(g);

        FontMetrics fm = g.getFontMetrics();

        double cellSizeX = rasporedComponentContainer.getCellSizeX();

        for(int i=0; i<numberOfDays; i++) {
          int x = (int)(cellSizeX * i) + 1;
          int x1 = (int)(cellSizeX * (i+1)) + 1;
          // The day name is centred between the cell's left and right borders; i%7 keeps the index
          // inside dayNames when there are more than seven days.
          g.drawString(dayNames[i%7], x+(x1-x-fm.stringWidth(dayNames[i%7]))/2, 15);
        }
      }

    };
    dayCaptions.setPreferredSize(new Dimension(100, 20));

    JPanel hourCaptions = new JPanel() {

      public void paint(Graphics g) {
        super.paint(g);
        String naslovTermina;
        int sat, minuta;

        FontMetrics fm = g.getFontMetrics();
      
        // The loop includes yGridSize, so the end hour can also get a caption when it falls on a
        // caption row.
        for (int i = 0; i <= yGridSize; i++) {
          if( (i % RasporedConstants.DISPLAY_EVERY_NTH_HOUR_CAPTION) == 0) {
            int y = (int)(rasporedComponentContainer.getCellSizeY() * i);
            // The caption time is derived from the row. For example, startHour 8, 15-minute rows,
            // i=6 gives 90 minutes, which is 09:30.
            sat=startHour + i*minutesInterval/60;
            minuta=(i*minutesInterval)%60;
            naslovTermina = (sat < 10 ? "0" + String.valueOf(sat): String.valueOf(sat))+":"+
                             (minuta < 10 ? "0" + String.valueOf(minuta) : String.valueOf(minuta));
            
            // The caption is offset by the grid panel's y position, which is taken from the
            // day-caption strip above it, so the text lines up with the grid rows.
            g.drawString(naslovTermina, 3, y + fm.getHeight()/2 + rasporedComponentContainer.getY());
          }
        }
      }

    };
    hourCaptions.setPreferredSize(new Dimension(40, 100));
    setLayout(new BorderLayout());
    rightPanel.add(dayCaptions, BorderLayout.NORTH);
    rightPanel.add(rasporedComponentContainer, BorderLayout.CENTER);
    add(hourCaptions, BorderLayout.WEST);
    add(rightPanel, BorderLayout.CENTER);
  }

  
  /**
   * Briše sve selektirane komponente.
   * 
   * @return rezultat brisanja u {@link RasporedPanel}-u, odnosno
   *  <code>true</code> ako panel nije <code>RasporedPanel</code>.
   * @see #rasporedComponentContainer
   * @see RasporedPanel#deleteSelectedComponents()
   */
  public boolean deleteSelectedComponents() {
    if ( rasporedComponentContainer instanceof RasporedPanel)
      return((RasporedPanel)rasporedComponentContainer).deleteSelectedComponents();
    
    // Without a RasporedPanel there is nothing to delete, so success is reported.
    return true;
  }

  /**
   * Briše sve komponente
   * 
   * @return rezultat brisanja u {@link RasporedPanel}-u, odnosno
   *  <code>true</code> ako panel nije <code>RasporedPanel</code>.
   * @see #rasporedComponentContainer
   * @see RasporedPanel#deleteAllComponents()
   */    
  public boolean deleteAllComponents() {
    if ( rasporedComponentContainer instanceof RasporedPanel)
      return((RasporedPanel)rasporedComponentContainer).deleteAllComponents();
    
    return true;
  }
  
  /**
   * Dohvaća panel {@link #rasporedComponentContainer}.
   */
  public JPanel getRasporedComponentContainer() {
	  return rasporedComponentContainer;
  }
  
  /**
   * Propagira poziv trenutnim panelima.
   * 
   * @param selectionMode Mod selekcije.
   */
  public void setSelectionMode(boolean selectionMode) {
	  if ( rasporedComponentContainer instanceof TimeSelectionPanel )
		  ((TimeSelectionPanel)rasporedComponentContainer).setSelectionMode(selectionMode);
  }
  
  /**
   * Dohvaća objekte tipa <code>SelectionInterval</code>.
   * 
   * @return Objekt tipa <code>List</code>, ili <code>null</code> ako panel
   *  nije <code>TimeSelectionPanel</code>.
   */
  public List getSelectedIntervals() {
	  if ( rasporedComponentContainer instanceof TimeSelectionPanel )
	     return ((TimeSelectionPanel)rasporedComponentContainer).getSelectedIntervals();
	  // Callers must handle null when the panel was built without selection mode.
	  return null;  
  }
  
  /**
   * Propagira poziv trenutnim panelima.
   * 
   * Forsira iscrtavanje.
   * @see #setSelectedIntervals(SelectionInterval[])
   */
  public void setSelectedIntervals(List lista) {
	  if ( rasporedComponentContainer instanceof TimeSelectionPanel ) {
          // This returns silently for a non-selection panel, so lista is only converted when it
          // will be used.
          SelectionInterval[] siLista = (SelectionInterval[])lista.toArray(new SelectionInterval[0]);
  		((TimeSelectionPanel)rasporedComponentContainer).setSelectedIntervals(siLista);
	  }
  }    
  
  /**
   * Propagira poziv trenutnim panelima.
   * 
   * @see #setSelectedIntervals(SelectionInterval[])
   */
  public void setSelectedIntervals(SelectionInterval[] lista) {
	  if ( rasporedComponentContainer instanceof TimeSelectionPanel )
		  ((TimeSelectionPanel)rasporedComponentContainer).setSelectedIntervals(lista); 
  }
  
}
