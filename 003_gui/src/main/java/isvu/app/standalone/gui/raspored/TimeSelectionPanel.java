package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Klasa <code>TimeSelectionPanel</code> predstavlja panel s mrežom termina
 * na kojem korisnik povlačenjem miša može odabrati intervale termina.
 * 
 * Podatke o odabranim intervalima moguće je naknadno dohvatiti pomoću
 * metode {@link #getSelectedIntervals()} koja vraća listu objekata klase
 * {@link SelectionInterval}.
 * 
 * @see RasporedPanel
 * @see TjedniRaspored
 * @see RasporedComponentContainer
 */
public class TimeSelectionPanel extends RasporedComponentContainer {
  
  private boolean selectionMode = false;
  
  private ArrayList selektiraniIntervali = new ArrayList();
  private TimeSelectionInterval trenutniInterval = new TimeSelectionInterval(0, 0, 0, 0);
  
  private int origX = 0;  private int origY = 0;
  
  /**
   * Konstruktor koji stvara <code>TimeSelectionPanel</code> panel.
   * Parametri određuju izgled panela: veličinu mreže, margine,
   * razmak među redovima (vgap) i veličine ćelija.
   */
  public TimeSelectionPanel(int xGridSize, int yGridSize, int topMargin, int bottomMargin,
                            int leftMargin, int rightMargin, int vgap, double cellSizeX, double cellSizeY) {
    super(xGridSize, yGridSize, topMargin, bottomMargin, leftMargin, rightMargin, vgap, cellSizeX, cellSizeY);
    init();
  }
  
  /**
   * Konstruktor bez parametara.
   */
  public TimeSelectionPanel() {
    init();
  }      
  
  /**
   * Initijalizira panel.
   */
  public void init() {
    tablePanelC = new PerLayoutConstraint();
    displayGrid = true;
    setLayout(tablePanelL);

    MouseListener rpML = new MouseAdapter() {

      /**
       * Briše se odabir prilikom klika.
       */
      public void mouseClicked(MouseEvent e) {
        // Clicks clear the selection only when selection mode is on and CTRL is not held, so
        // CTRL+click keeps earlier intervals.
        if ( selectionMode == false ) return;
        
        //Ako je pritisnut CTRL ne brisemo prethodno selektirane intervale
        if ( e.isControlDown() ) return;
        else {
          selektiraniIntervali.clear();
          trenutniInterval.reset();
          
          origX = 0;
          origY = 0;
          
          invalidate();
          revalidate();
          repaint();
        }
      }
      
      /**
       * Pohrana početne točke prilikom pritiska miša.
       */
      public void mousePressed(MouseEvent e) {
        if ( selectionMode == false ) return;
        
        origX = e.getX();
        origY = e.getY();
        repaint();
      }

      /**
       * Pohrana selektiranih intervala prilikom ispuštanja miša, te anuliranje
       * trenutnog intervala.
       */
      public void mouseReleased(MouseEvent e) {
        if ( selectionMode == false ) return;
        
        // A press and release at the same pixel is a click, which mouseClicked handles, so no
        // one-cell interval is added.
        if ( (origX != e.getX()) || (origY != e.getY()) ) {
          addSelectionIntervalInPixels(origX, origY, e.getX(), e.getY());          
        }
        
        // The live rubber-band interval is zeroed so paint stops drawing it; reset sets w and h to
        // 0, which paint uses as the "nothing to draw" test.
        trenutniInterval.reset();
        origX = 0;
        origY = 0;
        
        repaint();
      }
    };
    addMouseListener(rpML);

    MouseMotionListener rpMML = new MouseMotionAdapter() {

      /**
       * Postavlja trenutni interval prilikom povlačenja miša.
       */
      public void mouseDragged(MouseEvent e) {
        if ( selectionMode == false ) return;
        
        // Without CTRL a drag replaces all earlier intervals; with CTRL the new drag is added to
        // them. The clearing repeats on every drag event, which is harmless because the list is
        // then already empty.
        if ( !e.isControlDown() ) removeAllSelectionIntervals();
        
        //Postavljamo vrijeme i dan za pocetne koord.
        int x1 = getXCellsForPixel(origX);
        // The cell lookup must use the press point stored in mousePressed; if no press was seen,
        // origX and origY are 0 and the drag starts from the top-left corner.
        int y1 = getYCellsForPixel(origY);
        
        //Postavljamo vrijeme i dan za krajnje koord.
        int x2 = getXCellsForPixel(e.getX());
        int y2 = getYCellsForPixel(e.getY());
        
        //Svodimo vrijednosti na raspon
        int xGridSize = tablePanelL.getGridSizeX();
        int yGridSize = tablePanelL.getGridSizeY();
        
        // Days are clamped to 1..xGridSize because day indices are 1-based everywhere in this
        // class.
        if ( x1 < 1 ) x1 = 1;
        if ( x2 < 1 ) x2 = 1;

        if ( x1 > xGridSize ) x1 = xGridSize;
        if ( x2 > xGridSize ) x2 = xGridSize;
        
        if ( y1 > yGridSize ) y1 = yGridSize;
        if ( y2 > yGridSize ) y2 = yGridSize;
        
        // Rows are clamped to 1..yGridSize here, and 1 is subtracted below, so the stored y is a
        // 0-based row in 0..yGridSize-1.
        if ( y1 < 1 ) y1 = 1;
        if ( y2 < 1 ) y2 = 1;
        
        //Postavljamo trenutni interval
        trenutniInterval = new TimeSelectionInterval((x1 < x2 ? x1 : x2), 
                                   ((y1 < y2 ? y1 : y2) - 1), Math.abs(x1 - x2) + 1,
                                        Math.abs(y1 - y2) + 1);
        repaint();
      }
      
      // Moving without a pressed button never changes the selection, so this handler is
      // deliberately empty.
      public void mouseMoved(MouseEvent e) {}      
    };    
    addMouseMotionListener(rpMML);      
  }
  
  /**
   * Crta mrežu, selektirane intervale i trenutni interval.
   * 
   * @param g Kontekst crtanja.
   */
  public void paint(Graphics g) {
    super.paint(g);

    // With the grid turned off, neither the grid lines nor the selection are drawn, only the
    // children painted by super.paint.
    if(!displayGrid) return;
    
    double cellSizeX = tablePanelL.getCellSizeX();
    double cellSizeY = tablePanelL.getCellSizeY();
    int xGridSize = tablePanelL.getGridSizeX();
    int yGridSize = tablePanelL.getGridSizeY();
    int vgap = tablePanelL.getVGap();
    int topMargin = tablePanelL.getTopMargin();
    int leftMargin = tablePanelL.getLeftMargin();
    tablePanelL.getBottomMargin();
    tablePanelL.getRightMargin();
    
    int x=0;
    int y=0;

    Color origColor = g.getColor();

    g.setColor(getHorizontalGridLineColor(0));
    x = (int)(xGridSize * cellSizeX) + 1;
    g.drawLine(leftMargin, topMargin, x, topMargin);

    for (int i = 1; i <= yGridSize; i++) {
      g.setColor(getHorizontalGridLineColor(i));
      // Each row i ends at i*cellSizeY plus the gaps above it. Two lines are drawn, one above and
      // one below the vgap strip, so that with vgap 0 they coincide.
      y = (int)(cellSizeY * i) + vgap*(i-1) + topMargin; 
      g.drawLine(leftMargin, y, x, y);
      y += vgap;
      g.drawLine(leftMargin, y, x, y);
    }
    y = (int)(yGridSize * cellSizeY) + vgap*(yGridSize-1) + 1;
    
    g.drawLine(leftMargin, topMargin, leftMargin, y);
    for (int i = 0; i <= xGridSize; i++) {
      x = (int)(cellSizeX * i) + leftMargin;
      g.setColor(getVerticalGridLineColor(i));
      g.drawLine(x, topMargin, x, y);
    }
    
    //Crtamo selektirane intervale
    if ( selektiraniIntervali.size() > 0 ) {
      g.setColor(RasporedConstants.zauzetiTerminBackColor); 
    
      for (int i = 0; i < selektiraniIntervali.size(); i++) {
        
        x = (((TimeSelectionInterval)selektiraniIntervali.get(i)).x);
        y = (((TimeSelectionInterval)selektiraniIntervali.get(i)).y);
        int w = (((TimeSelectionInterval)selektiraniIntervali.get(i)).w);
        int h = (((TimeSelectionInterval)selektiraniIntervali.get(i)).h);
        
        // x is a 1-based day, so it is shifted down by one, while y is already a 0-based row. The
        // width and height round cellSize down before multiplying, so fractional cell sizes leave
        // small gaps.
        g.fillRect((int)((x - 1) * cellSizeX), (int)(y * cellSizeY + vgap * y + topMargin),
                       (int)cellSizeX * w, (int)cellSizeY * h);
      }
    }
    
    //Crtamo trenutni interval
    if ( (trenutniInterval.w != 0) && (trenutniInterval.h != 0) ) {
      g.setColor(RasporedConstants.zauzetiTerminBackColor);
    
      g.fillRect((int)((trenutniInterval.x - 1) * cellSizeX), (int)(trenutniInterval.y * cellSizeY + vgap * trenutniInterval.y + topMargin),
                     (int)cellSizeX * trenutniInterval.w, (int)cellSizeY * trenutniInterval.h);
    }
    
    //Vracamo originalnu boju
    g.setColor(origColor);      
      
    // Children are painted again after the fills, so components stay visible on top of the
    // selection colour.
    super.paintChildren(g);
  }
  
  /**
   * Vraca jacu boju za svaku liniju uz koju se ispisuje oznaka sata,
   * inace obicnu boju linije.
   */
  protected Color getHorizontalGridLineColor(int i) {
    Color boja;
    
    // Row lines at multiples of DISPLAY_EVERY_NTH_HOUR_CAPTION get the strong colour. These are
    // the rows where TjedniRaspored draws an hour caption.
    if ( i % RasporedConstants.DISPLAY_EVERY_NTH_HOUR_CAPTION == 0 )
      boja = RasporedConstants.rasporedGridStrongColor;
    else
      boja = RasporedConstants.rasporedGridLineColor;
      
      return boja;
  }  
  
  /**
   * Vraca boju okomitih linija (uvijek jaca boja).
   */
  protected Color getVerticalGridLineColor(int i) {
    return RasporedConstants.rasporedGridStrongColor;
  }
  
  /**
   * Dodaje termin/interval u popis termina koji se prikazuju selektiranima.
   * 
   * @param x Indeks dana.
   * @param y Indeks vremena početka intervala.
   * @param w Širina intervala (broj dana).
   * @param h Visina intervala, dužina trajanja termina.
   */
  public void addSelectionInterval(int x, int y, int w, int h) {
    selektiraniIntervali.add(new TimeSelectionInterval(x,y,w,h));
  }
  
  /**
   * Dodaje interval zadan koordinatama u pikselima.
   */
  public void addSelectionIntervalInPixels(int x1, int y1, int x2, int y2) {
    //Postavljamo vrijeme i dan za pocetne koord.
    x1 = getXCellsForPixel(x1);
    y1 = getYCellsForPixel(y1);
    
    //Postavljamo vrijeme i dan za krajnje koord.
    x2 = getXCellsForPixel(x2);
    y2 = getYCellsForPixel(y2);
    
    //Svodimo vrijednosti na raspon
    int xGridSize = tablePanelL.getGridSizeX();
    int yGridSize = tablePanelL.getGridSizeY();
    
    if ( x1 < 1 ) x1 = 1;
    if ( x2 < 1 ) x2 = 1;

    if ( x1 > xGridSize ) x1 = xGridSize;
    if ( x2 > xGridSize ) x2 = xGridSize;
    
    if ( y1 > yGridSize ) y1 = yGridSize;
    if ( y2 > yGridSize ) y2 = yGridSize;
    
    if ( y1 < 1 ) y1 = 1;
    if ( y2 < 1 ) y2 = 1;
    
    //Dodajemo interval
    selektiraniIntervali.add(new TimeSelectionInterval((x1 < x2 ? x1 : x2), 
                                     ((y1 < y2 ? y1 : y2) - 1), Math.abs(x1 - x2) + 1,
                                          Math.abs(y1 - y2) + 1));    
  }
  
  /**
   * Briše sve selektirane intervale.
   */
  public void removeAllSelectionIntervals() {
    selektiraniIntervali.clear();
  }
  
  /**
   * Postavlja u {@link #selektiraniIntervali} proslijeđene intervale, te forsira
   * iscrtavanje selektiranih intervala.
   * 
   * @param lista Lista s objektima klase {@link isvu.app.standalone.gui.raspored.SelectionInterval SelectionInterval}
   *   koji predstavljaju selektirane intervale koji se trebaju iscrtati.
   * @see #getSelectedIntervals()
   * @see #setSelectedIntervals(SelectionInterval[])
   */
  public void setSelectedIntervals(List lista) {
    // Every element must be a SelectionInterval, otherwise toArray throws ArrayStoreException.
    SelectionInterval[] siLista = (SelectionInterval[])lista.toArray(new SelectionInterval[0]);
    setSelectedIntervals(siLista);
  }  
  
  /**
   * Postavlja u {@link #selektiraniIntervali} proslijeđene intervale, te forsira
   * iscrtavanje selektiranih intervala.
   * 
   * @param lista Niz objekata klase {@link isvu.app.standalone.gui.raspored.SelectionInterval SelectionInterval}
   *   koji predstavljaju selektirane intervale koji se trebaju iscrtati.
   * @see #getSelectedIntervals()
   * @see #setSelectedIntervals(List)
   */
  public void setSelectedIntervals(SelectionInterval[] lista) {
    //Micemo stare intervale
    selektiraniIntervali.clear();
    
    //Dodajemo nove intervale
    for (int i = 0; i < lista.length; i++) {
      //trajanje predstavlja visinu u polja
      TimeSelectionInterval tsi = new TimeSelectionInterval(lista[i].rbrDan, lista[i].vrijemeOd, 1, lista[i].trajanje); 
      
      //Dodajemo interval
      selektiraniIntervali.add(tsi);
    }
    
    //Prisiljavamo da se sve iscrta
    invalidate();
    revalidate();
    repaint();
  }
  
  /**
   * Dohvaća listu selektiranih termina.
   * 
   * @return Lista koja sadrži objekte tipa {@link isvu.app.standalone.gui.raspored.SelectionInterval SelectionInterval}.
   * 
   * @see SelectionInterval
   */
  public List getSelectedIntervals() {
    // The intervals are first rasterised into a day-by-row matrix, so overlapping or duplicate
    // intervals merge into one run per day.
    boolean[][] matrica = new boolean[tablePanelL.getGridSizeX()][tablePanelL.getGridSizeY()];
    List al = new ArrayList();

    // The counters are short, so grids larger than 32767 cells on a side would overflow them.
    short i = 0, j = 0, k = 0;
    
    //Popunjavamo tablicu
    for (i = 0; i < tablePanelL.getGridSizeX(); i++) {
      for (j = 0; j < tablePanelL.getGridSizeY(); j++) {
        for (k = 0; (k < selektiraniIntervali.size()); k++) {
          // The assignment in the condition stores the result and stops at the first interval that
          // covers the cell. Day i+1 is 1-based and row j is 0-based, matching the stored
          // intervals.
          if ( matrica[i][j] = ((TimeSelectionInterval)selektiraniIntervali.get(k)).containsCell(i + 1, j) ) break;  
        }
      }      
    }
    
    //Pronalazimo uzastopne selektirane celije
    for (i = 0; i < tablePanelL.getGridSizeX(); i++) {
      for (j = 0; j < tablePanelL.getGridSizeY(); j++) {
        if ( matrica[i][j] ) {
          // k advances to the first unselected row, so k-j is the length of the run of consecutive
          // selected rows.
          for (k = j; ( (k < tablePanelL.getGridSizeY()) && (matrica[i][k]) ); k++);          
          
          //Dodajemo uzastopno spojene intervale
          al.add(new SelectionInterval((short)(i + 1), j, (short)(k - j)));
        
          //Potrosili smo [j, k - 1] elemenata
          j = k;          
        }
      }
    }
    
    return al;
  }  
  
  /**
   * Ispisuje na standardni izlaz koji su termini selektirani.
   */
  public void ispisSeletiraniTermini() {
    boolean[][] matrica = new boolean[tablePanelL.getGridSizeX()][tablePanelL.getGridSizeY()];

    int i = 0, j = 0, k = 0;
    
    //Popunjavamo tablicu
    for (i = 0; i < tablePanelL.getGridSizeX(); i++) {
      for (j = 0; j < tablePanelL.getGridSizeY(); j++) {
        for (k = 0; (k < selektiraniIntervali.size()); k++) {
          // This passes j+1, unlike getSelectedIntervals, so every row read here is offset by one
          // from the stored 0-based rows.
          if ( matrica[i][j] = ((TimeSelectionInterval)selektiraniIntervali.get(k)).containsCell(i + 1, j + 1) ) break;  
        }
        
      }      
    }
    
    //Pronalazimo uzastopne selektirane celije
    for (i = 0; i < tablePanelL.getGridSizeX(); i++) {
      for (j = 0; j < tablePanelL.getGridSizeY(); j++) {
        if ( matrica[i][j] ) {
          for (k = j; ( (k < tablePanelL.getGridSizeY()) && (matrica[i][k]) ); k++);          
          
          //Ispis.
          System.out.println("Dan = " + i + ", Od = " + j + ", Trajanje = " + (k - j));
        
          //Potrosili smo [j, k - 1] elemenata
          j = k;          
        }
      }
    }
  }
  
  /**
   * Ukljucuje/iskljucuje selekciju termina.
   */
  public void setSelectionMode(boolean selectionMode) {
	  this.selectionMode = selectionMode;
  }
  
  private class TimeSelectionInterval {
  
    //Kordinate u gridu vremenskog rasporeda
    public int x;
    public int y;
    
    //Rasponi u gridu vremenskog rasporeda
    public int w;
    public int h;
    
    
    /**
     * Konstruktor intervala.
     * 
     * @param x Indeks dana.
     * @param y Indeks vremena početka intervala.
     * @param w Širina intervala (broj dana).
     * @param h Visina intervala, dužina trajanja termina.
     */
    public TimeSelectionInterval(int x, int y, int w, int h) {
      this.x = x;
      this.y = y;
      
      // A zero width or height becomes 1, so a constructed interval is never empty; only reset()
      // produces w=h=0.
      if ( w == 0 ) w = 1;
      this.w = w;
      
      if ( h == 0 ) h = 1;
      this.h = h;      
    }
    
    /**
     * Provjerava da li je element unutar intervala.
     * 
     * @param cellX Dan.
     * @param cellY Vrijeme početka intervala.
     */
    public boolean containsCell(int cellX, int cellY) {
    	// This is a half-open test: x..x+w-1 and y..y+h-1 are inside.
    	return ((cellX >= x) && (cellX < x + w) && (cellY >= y) && (cellY < y + h));
    }
    
    /**
     * Anulira interval.
     */
    public void reset() {
    	x = 0;
    	y = 0;
    	w = 0;
    	h = 0;
    }
  }
}
