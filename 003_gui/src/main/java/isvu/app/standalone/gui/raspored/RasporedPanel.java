package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.form.PerLayout;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Komponenta koja omogucava prikaz dodanih predmeta u tjednom rasporedu.<br>
 * @see RasporedComponentContainer
 * @see SatiZaRaspored
 */
public class RasporedPanel extends RasporedComponentContainer implements RasporedActionPermitter{
	/**
	 * Objekt koji omogucava prikaz predmeta cije se rasporede moze unositi u tablicu rasporeda.
	 * @serial
	 */
	private SatiZaRaspored satiZaRaspored;

	/**
	 * Varijabla koja pokazuje da li je potrebno prikazati okvir za sate koji se tek unose.
	 * Sati se ne uzimaju iz ovog objekta, vec iz objekta klase SatiZaRaspored.<br>
	 * Ako je iscrtajOkvir == 0 onda nije potrebno iscrtati nikakav okvir.
	 */
	private int iscrtajOkvir = 0;

	/**
	 * Pomocne varijable u kojima se spremaju koordinate trenutne pozicije misa, koje se koriste za<br>
	 * odredivanje polozaja iscrtanog okvira.
	 */
	private int okvirX=0, okvirY=0;

	/**
	 * Konstruktor koji parametre prosljeduje dalje konstruktoru superklase. Parametri definiraju
	 * koliko grid komponente treba biti velik i koje su dimenzije pojedinacnih celija. Vise o ovome
	 * u klasi RasporedComponentContainer.
	 */
	public RasporedPanel(int xGridSize, int yGridSize, int topMargin, int bottomMargin,
				int leftMargin, int rightMargin, int vGap, double prefCellSizeX,
				double prefCellSizeY){
		super(xGridSize,yGridSize,topMargin,bottomMargin,leftMargin,rightMargin,vGap,prefCellSizeX,prefCellSizeY);
		// Layout and its constraint must exist before init installs the layout; the superclass
		// builds them from these grid parameters.
		this.init();
	}

	/**
	 * Konstruktor koji koristi pretpostavljeni konstruktor superklase.
	 */
	public RasporedPanel(){
		this.init();
	}

	/**
	 * Shares the layout manager of rp instead of copying it, so both panels place components on
	 * the same grid; init then replaces only the constraint object.
	 */
	public RasporedPanel(RasporedPanel rp) {
		this.tablePanelL=rp.tablePanelL;
		this.tablePanelC=rp.tablePanelC;
		this.init();
	}
	/**
	 * Funkcija koja obavalja pocetnu inicijalizaciju potrebnu na operiranje objekta.
	 * Postavlja se layout te se dodjeljuju promatraci eventova misa.
	 */
	public void init(){
		// A fresh constraint object is created on every init, so the copy constructor keeps only
		// rp's layout.
		tablePanelC = new PerLayoutConstraint();
		displayGrid=true;
		this.setLayout(tablePanelL);

		MouseListener rpML = new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				// Only single presses act, so a double click neither places the hours twice nor
				// clears the selection twice.
				if(e.getClickCount()==1) {
					/*
					 * Desnom tipkom misa deselektiraju se sve komponente i iskljucuje se iscrtavanje
					 * okvira koji predstavlja sate koji se tek dodaju u tablicu.
					 */
					if(SwingUtilities.isRightMouseButton(e)) {
						if(satiZaRaspored!=null) {
							satiZaRaspored.deselectAllComponents();
							satiZaRaspored.invalidate();satiZaRaspored.revalidate();satiZaRaspored.repaint();
						}
						deselectAllComponents();
						setOkvirIsPainted(false);
					} else if(satiZaRaspored!=null) {
						// A left press places every hour selected in the side panel, starting at
						// the cell under the mouse; with nothing selected it only clears this
						// table's selection.
						if(satiZaRaspored.getSelectedSatiCount()>0) {
							addSati(satiZaRaspored.getSelectedSati(),e.getX(),e.getY());
						} else {
							deselectAllComponents();
						}
					}
				}
			}
		};
		this.addMouseListener(rpML);

		MouseMotionListener rpMML = new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {}
			public void mouseMoved(MouseEvent e) {
				if(satiZaRaspored!=null) {

					/*
					 * Ako su neki sati selektirani, spremi trenutnu poziciju misa i izazovi
					 * reiscrtavanje ove komponente da bi se iscrtao okvir.
					 */
					if((iscrtajOkvir=satiZaRaspored.getSelectedSatiCount())>0) {
						okvirX = e.getX();okvirY = e.getY();
						invalidate();revalidate();repaint();
					}


				} else {
					// Without a side panel there is nothing to place, so the frame is switched
					// off.
					iscrtajOkvir=0;
				}
			}
		};
		this.addMouseMotionListener(rpMML);
	}

	/**
	 * Obavlja iscrtavanje komponente na temelju definiranog grid pravokutnika.
	 */
	public void paint(Graphics g) {
		// The components are painted first, then their cells are greyed and the grid drawn over
		// them, and paintChildren at the end brings the components back on top.
		super.paint(g);
		if(displayGrid==false) return;

		double cellSizeX=tablePanelL.getCellSizeX(), cellSizeY=tablePanelL.getCellSizeY();
		int xGridSize=tablePanelL.getGridSizeX(), yGridSize=tablePanelL.getGridSizeY();
		int vgap = tablePanelL.getVGap();
		int x=0,y=0;
		int topMargin = tablePanelL.getTopMargin();
		int leftMargin = tablePanelL.getLeftMargin();
		Color origColor = g.getColor();
		g.setColor(Color.gray);
		/*
		 * Za sve ukljucene komponente oboji prostor koji koriste.
		 */
		for(int i=0;i<getComponentCount();i++) {
			Component c=getComponent(i);
			PerLayoutConstraint plc = tablePanelL.getConstraint(c);
			// The constraint is read before the null check, so every child is assumed to have a
			// registered constraint.
			if(c!=null)
			{
				// Positions are 1-based: column 1 starts at leftMargin; each earlier row adds one
				// vgap, e.g. yPos 3 adds two gaps.
				x=(int)((plc.xPos-1)*cellSizeX)+leftMargin;
				y=(int)((plc.yPos-1)*cellSizeY)+topMargin+vgap*(plc.yPos-1);
				int horSize=(int)(plc.xSize*cellSizeX);
				// A block of ySize rows spans ySize-1 inner gaps, e.g. 2 rows of 20px with vgap 3
				// give 43px.
				int vertSize=(int)(plc.ySize*cellSizeY)+vgap*(plc.ySize-1);
				g.fillRect(x,y,horSize,vertSize);
			}
		}
		g.setColor(this.getHorizontalGridLineColor(0));
		/*
		 * Horizontalne linije iscrtaj najprije.
		 */
		x=(int)(xGridSize*cellSizeX)+1;
		g.drawLine(leftMargin,topMargin,x,topMargin);
		for(int i=1;i<=yGridSize;i++) {

			g.setColor(this.getHorizontalGridLineColor(i));
			y=(int)(cellSizeY*i)+vgap*(i-1)+topMargin;
			// Each row is closed by two lines, one on each side of the vertical gap.
			g.drawLine(leftMargin,y,x,y); y+=vgap;
			g.drawLine(leftMargin,y,x,y);
		}

		// Vertical lines end at the bottom of the last row: yGridSize rows plus yGridSize-1 gaps,
		// plus one pixel.
		y=(int)(yGridSize*cellSizeY)+(yGridSize-1)*vgap+1;
		g.drawLine(leftMargin,topMargin,leftMargin,y);
		/*
		 * Vertikalne linije iscrtaj zadnje.
		 */
		for(int i=0;i<=xGridSize;i++) {
			x=(int)(cellSizeX*i)+leftMargin;
			g.setColor(this.getVerticalGridLineColor(i));
			g.drawLine(x,topMargin,x,y);
		}

		if(iscrtajOkvir!=0) {
			g.setColor(RasporedConstants.rasporedOkvirColor);
			int xCell=this.getXCellsForPixel(okvirX);
			int yCell=this.getYCellsForPixel(okvirY);
			if(xCell<1) xCell=1;
			if(yCell<1) yCell=1;
			if(xCell>xGridSize) xCell = xGridSize;
			// The frame is pulled up so all hours fit, e.g. 3 hours of HOUR_SIZE_Y 2 on a 10-row
			// grid start no lower than row 5; the same clamping is used in addSati so the frame
			// shows where hours will land.
			if(yCell+RasporedConstants.HOUR_SIZE_Y*iscrtajOkvir-1 > yGridSize) {
				yCell = yGridSize - RasporedConstants.HOUR_SIZE_Y*iscrtajOkvir+1;
			}
			// The frame's x leaves out leftMargin, unlike the cell fill above, and its height
			// leaves out vertical gaps.
			g.drawRect((int)((xCell-1)*cellSizeX),(int)((yCell-1)*cellSizeY+
				vgap*(yCell-1)+topMargin),(int)cellSizeX,
				(int)cellSizeY*RasporedConstants.HOUR_SIZE_Y*iscrtajOkvir);
		}
		g.setColor(origColor);
		super.paintChildren(g);
	}

	/**
	 * Odreduje boju horizontalne linije grida.
	 * @return
	 *	Boju <i>rasporedGridStrongColor</i> ako je broj linije djeljiv s
	 * 	RasporedConstants.DISPLAY_EVERY_NTH_HOUR_CAPTION, inace boju <i>rasporedGridLineColor</i><br>
	 * @param i
	 * 	Broj linije koju je potrebno iscrtati u odredenoj boji
	 */
	protected Color getHorizontalGridLineColor(int i) {
		Color boja;
		// Every DISPLAY_EVERY_NTH_HOUR_CAPTION-th line, including the top line 0, is drawn in the
		// strong colour.
		if( i%RasporedConstants.DISPLAY_EVERY_NTH_HOUR_CAPTION == 0 )
			boja = RasporedConstants.rasporedGridStrongColor;
		else
			boja = RasporedConstants.rasporedGridLineColor;
		return boja;
	}

	protected Color getVerticalGridLineColor(int i) { Color boja = RasporedConstants.rasporedGridStrongColor;return boja;}

	/**
	 * Dodijeli objekt sa satima za raspored ovom panelu.
	 */
	public void setSatiZaRaspored(SatiZaRaspored sati){
		this.satiZaRaspored = sati;
	}

	/**
	 * @return Vraca objekt sa satima za raspored pridruzen ovom panelu
	 */
	public SatiZaRaspored getSatiZaRaspored(){
		return satiZaRaspored;
	}

	/**
	 * Dodaje u raspored odgovarajuce komponente ovisno o polozaju misa
	 * @param xPixel
	 *	Polozaj misa u x koordinati
	 * @param yPixel
	 *	Polozaj misa u y koordinati
	 */
	private void addSati(Sat[] sati,int xPixel,int yPixel) {
		// Clamps the target cell into the grid and moves it up so that sati.length hours stacked
		// HOUR_SIZE_Y rows apart all fit below it.
		int xCell=this.getXCellsForPixel(xPixel);
		int yCell=this.getYCellsForPixel(yPixel);
		int xGridSize=tablePanelL.getGridSizeX(), yGridSize=tablePanelL.getGridSizeY();
		if(xCell<1) xCell=1;
		if(yCell<1) yCell=1;
		if(xCell>xGridSize) xCell=xGridSize;
		if(yCell+RasporedConstants.HOUR_SIZE_Y*sati.length-1 > yGridSize) {
			yCell=yGridSize-RasporedConstants.HOUR_SIZE_Y*sati.length+1;
		}

		int tmpSifDvorana = 0;
		ArrayList tmpTjedniIzvodjenja = new ArrayList();
		for(int i = 0; i < sati.length; i++) {
			// A new Sat is built from each selected source hour; the source is removed from the
			// side panel only after its copy is stored in the database.
			Sat sat = new Sat(sati[i]);
			sat.setRasporedActionPermitter(this);
			sat.setRasporedComponentContainer(this);

			sat.getLayoutConstraint().xPos=xCell;
			sat.getLayoutConstraint().yPos=yCell+i*RasporedConstants.HOUR_SIZE_Y;
			sat.setCaptionProperties(true, true, false, true);
			this.addFormComponent(sat, sat.getLayoutConstraint());
			/*
			 * Za prvi sat dohvati potrebne podatke prije unosa u bazu, ako ih ima vise i koristi ih u
			 * svim daljnim komponentama. No dohvat ide tek nakon sto je satu vec pridodano polje
			 * koje sadrzi ispravne koordinate polozaja u tablici.
			 */
			if(i==0) {
				if(sat.getDetails(true)==false) {
					// Cancelled or failed details drop the new component and stop; hours already
					// placed stay, and the remaining source hours stay in the side panel.
					this.remove(sat);return;
				}
				if(sati.length>1) {
					tmpSifDvorana = sat.sifDvorana;
					tmpTjedniIzvodjenja = sat.tjedniIzvodjenja;
				}
			} else {
				sat.sifDvorana = tmpSifDvorana;
				sat.tjedniIzvodjenja = tmpTjedniIzvodjenja;
			}

			/* Upisi u bazu zapis za trenutni sat. */
			if(sat.insertInDatabase()==false) {
				this.remove(sat);return;
			}

			sat.setCaptionProperties(true, true, false, true);
			sat.invalidate();sat.revalidate();sat.repaint();
			this.invalidate();this.revalidate();this.repaint();

			/* Deselektiraj polazni sat i na posljetku ga ukloni iz njegovog panela. */
			sati[i].setSelected(false);
			// Assumes satiZaRaspored is set; the mouse handler calls this only in that case.
			sati[i].getParent().remove(sati[i]);satiZaRaspored.invalidate();satiZaRaspored.revalidate();
			satiZaRaspored.repaint();iscrtajOkvir=0;
		}
	}

	/**
	 * Brise podatke o selektiranim komponentama iz baze i uklanja ih iz tablice rasporeda.
	 * @return
	 *		<G>true</G> ako je operacija brisanja uspjesno obavljena odnosno <G>false</G> ako je
	 * operacija brisanja neuspjesno zavrsena.
	 */
	public boolean deleteSelectedComponents() {
		// Returns true when there is nothing to delete.
		if(satiZaRaspored!=null && this.getSelectedSatiCount()>0) {
			/* Dohvati sve selektirane komponente. */
			Sat[] sati = getSelectedSati();
			return this.deleteSati(sati);
		}
		return true;
	}

	/**
	 * Brise podatke o svim satima u tablici rasporeda iz baze i uklanja ih iz tablice.
	 * @return
	 *		<G>true</G> ako je operacija brisanja uspjesno obavljena odnosno <G>false</G> ako je
	 * operacija brisanja neuspjesno zavrsena.
	 */
	public boolean deleteAllComponents() {
		if(satiZaRaspored!=null) {
			ArrayList al=new ArrayList();
			for(int i=0;i<this.getComponentCount();i++) {
				Component c=this.getComponent(i);
				if(c instanceof Sat) al.add(c);
			}
			Sat[] sati = new Sat[al.size()]; al.toArray(sati);
			return this.deleteSati(sati);
		}
		return true;
	}

	/**
	 * Obavlja brisanje iz baze i iz tablice rasporeda poslanog polja objekata <b>Sat</b>.
	 * @return
	 *		<G>false</G> ako brisanje nekog sata iz baze nije uspjelo, inace <G>true</G>.
	 * @param sati
	 *		Polje objekata klase <b>Sat</b> koje je potrebno obrisati iz tablice rasporeda i iz baze.
	 */
	private boolean deleteSati(Sat[] sati) {
		if(satiZaRaspored!=null) {
			for(int i=0;i<sati.length;i++) {
				// Stops at the first failed database delete; hours removed before it stay removed,
				// so the result can be partial.
				if(sati[i].deleteInDatabase()==false) {
					return false;
				}
				((PerLayout)this.getLayout()).removeConstraint(sati[i]);
				this.remove(sati[i]);
			}
			this.invalidate();this.revalidate();this.repaint();
		}
		return true;
	}

	/**
	 * @return <i>Polje</i> koje sadrzi objekte klase <i>Sat</i> koji su selektirani trenutno<br> i
	 * predstavljaju dio tjednog rasporeda, ili <b>null</b> ako nijedan nije selektiran.
	 * @see Sat
	 */
	public Sat[] getSelectedSati() {
		// The count taken first sizes the array; it must match the loop's filter, or the array
		// would overflow or keep null slots.
		int dim;
		if((dim=getSelectedSatiCount())!=0) {
			Sat[] sati = new Sat[dim];
			for(int count=0,i=0;i<this.getComponentCount();i++) {
				Component c = this.getComponent(i);
				if(c instanceof Sat && ((Sat)c).isSelected())
					sati[count++]=(Sat)c;
			}
			return sati;
		}
		return null;
	}

	/**
	 * @return <i>int</i> vrijednost koja definira koliko selektiranih objekata klase <i>Sat</i> 
	 * trenutno postoji u tjednom rasporedu predmeta
	 * @see Sat
	 */
	public int getSelectedSatiCount() {
		/* Prebroji selektirane objekte klase Sat ukljucene u tjedni raspored. */
		int count=0;
		for(int i=0;i<this.getComponentCount();i++) {
			Component c = this.getComponent(i);
			if(c instanceof Sat){
				if(((Sat)c).isSelected()){ count++;}
			}
		}
		return count;
	}

	/**
	 * Provjerava je li akcija dopustena, prosljedujuci provjeru objektu sa satima za raspored.
	 * Ako takav objekt nije postavljen, akcija je dopustena.
	 * @param action
	 *	Akcija koju je potrebno provjeriti.
	 */
	public boolean isActionPermitted(String action) {
		if(satiZaRaspored!=null)
			return satiZaRaspored.isActionPermitted(action);
		return true;
	}

	/**
	 * Iskljucuje iscrtavanje okvira koji prikazuje polozaj satova koji bi se mogli dodati u tjedni
	 * raspored te ponistava zapamceni polozaj misa.
	 * @param isPainted
	 * Ne koristi se; okvir se uvijek iskljucuje.
	 * @see Graphics
	 */
	public void setOkvirIsPainted(boolean isPainted) {
		// The argument is ignored; the frame is always cleared and the stored mouse position
		// reset.
		iscrtajOkvir=0;okvirX=0;okvirY=0;
		this.invalidate();this.revalidate();this.repaint();
	}

	/**
	 * @return Vraca objekt klase <b>Sat</b> cija se vrijednost sifre rezervacije<br>
	 *  podudara s vrijednoscu proslijedenog parametra.<br>
	 * Ako takvog objekta nema u trenutnom tjednom rasporedu predmeta onda funkcija vraca <b>null</b>.
	 */
	public Sat getSatForSifRezervacija(int sifRezervacija) {
		// Returns the first matching hour; if several share a code, later ones are never found.
		for(int i=0;i<this.getComponentCount();i++) {
			Component c=this.getComponent(i);
			if(c instanceof Sat && ((Sat)c).sifRezervacija==sifRezervacija)
				return (Sat)c;
		}
		return null;
	}
}
