package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.Painter;

import isvu.app.standalone.gui.util.Globals;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Date;
import java.util.List;

/**
 * Zaglavlje ISVU izvještaja s nazivom ustanove, naslovom i datumom ispisa.
 */
public class IsvuHeader {

    private CommonStyleSheet report;
    private String naslov;
    /**
     * Captured once when the object is created, so every page painted by this header shows the
     * same print date.
     */
    private String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");

	/** Visina zaglavlja u inčima. */
	public static final double HEADER_HEIGHT = 0.75;

	/**
	 * Metoda kreira header i definira njegov izgled i sadržaj (Naslov je
	 * naslov izvještaja).
	 * 
	 * @param report
	 *            referenca na report kojemu se dodaju header i footer
	 * @param naslov
	 *            naslov izvještaja koji će se ispisati u headeru
	 */
	public void setIsvuHeader(CommonStyleSheet report, String naslov) {
		report.saveContext( "settingHeader" );
		this.naslov = naslov;
		this.report = report;

		double headerHeight = HEADER_HEIGHT;
		double currentTopMargin = report.getMargin().top;

		// Pushes the top margin down by the header height plus 0.2 inch so that the body does not
		// overlap the repeating header. Calling this twice adds the increase twice.
		report.setMargin( new Margin( currentTopMargin + headerHeight + 0.2,
									  0.7, 0.9, 0.5 ) );

		// Width is taken from the margins just set, e.g. 8.5 - 0.7 - 0.5 = 7.3 inches on a
		// letter-width page.
		double headerWidth = (report.pageWidth -
							 report.getMargin().left -
							 report.getMargin().right);
		IsvuHeaderPainter isvuHeaderPainter = new IsvuHeaderPainter( headerWidth,
																	 headerHeight );
		
		report.setCurrentAlignment(1);
		report.addHeaderPainter( isvuHeaderPainter, headerWidth,headerHeight );

		report.selectContext( "settingHeader" );
		report.removeContext( "settingHeader" );
	}

	/**
	 * Metoda dodaje header u sadržaj izvještaja, tako da se pojavljuje
	 * samo na prvoj stranici.
	 * 
	 * @param report
	 *            referenca na report kojemu se dodaju header i footer
	 * @param naslov
	 *            naslov izvještaja koji će se ispisati u headeru
	 */
	public void setIsvuHeaderFirstPage(CommonStyleSheet report, String naslov) {
		report.saveContext( "settingHeader" );
		this.naslov = naslov;
		this.report = report;

		double headerHeight = HEADER_HEIGHT;

		double headerWidth = (report.pageWidth -
							 report.getMargin().left -
							 report.getMargin().right);
		IsvuHeaderPainter isvuHeaderPainter = new IsvuHeaderPainter( headerWidth,
																	 headerHeight );
		
		report.setCurrentAlignment(1);
		report.addPainter( isvuHeaderPainter, headerWidth,headerHeight );
        
        // Two blank lines separate the first-page header box from the content that follows.
        report.addNewline( 1 );
        report.addNewline( 1 );

		report.selectContext( "settingHeader" );
		report.removeContext( "settingHeader" );
	}
	
	private class IsvuHeaderPainter implements Painter {

		double headerWidth;
		double headerHeight;

		/**
		 * Konstruktor klase {@link IsvuHeaderPainter}.
		 */
		public IsvuHeaderPainter(double headerWidth, double headerHeight) {
			this.headerWidth = headerWidth;
			this.headerHeight = headerHeight;
		}

		/* (non-Javadoc)
		 * @see Painter#paint(Graphics, int, int, int, int)
		 */
		public void paint(Graphics g, int x, int y, int w, int h) {
			g.setColor(Color.lightGray.brighter());

			// The 2 units trimmed on each side keep the 2-point border inside the painter's area.
			g.fillRect(x, y, itg(headerWidth)-2, itg(headerHeight)-2);

			g.setColor(Color.black);
			Graphics2D novoPero = (Graphics2D) g.create();
			novoPero.setColor(Color.black);
			novoPero.setStroke(new BasicStroke(2f));
			
			novoPero.drawRect(x, y, itg( headerWidth ) -2, itg( headerHeight ) -2);
			
			// The vertical dividers at 2.2 inches and at width minus 1 inch split the box into
			// institution, title and ISVU/date columns.
			novoPero.drawLine(x + itg(2.2), y, x + itg(2.2), y + itg( headerHeight ) -2);

			novoPero.drawLine(x + itg(headerWidth - 1.0), y, x + itg(headerWidth - 1.0), y + itg( headerHeight ) -2);

			novoPero.setStroke(new BasicStroke(1f));
			novoPero.drawLine(x + itg(headerWidth - 1.0), y + itg(headerHeight *2/5), x + itg(headerWidth) -2 , y + itg(headerHeight *2/5));

			g.setFont(new Font("Helvetica", Font.BOLD, 10));
			g.drawString("ISVU", x + itg(headerWidth - 0.65), y + 15);

			g.setFont(new Font("Helvetica", Font.PLAIN, 8));
			g.drawString(
				"Datum ispisa:",
				x + itg(headerWidth - 0.83),
				y + 32);
			g.setFont(new Font("Helvetica", Font.BOLD, 8));
			g.drawString(datum, x + itg(headerWidth - 0.77), y + 45);

			Font naslovFont = new Font("Helvetica", Font.BOLD, 11);
			// Leaves 2.2 inches on the left and 1 inch on the right for the title, with 0.2 inch
			// of padding.
			int availableWidth = itg(headerWidth) - itg(3.4);
			g.setFont(naslovFont);

			List listRedaka = StringWrapping.breakString(naslov, availableWidth, naslovFont);

			int pocetak = 0;
			int medjured = 0;
			// The start offset and the line gap are chosen so that one, two or three title lines
			// sit centred in the 0.75 inch box. Any lines beyond the third are dropped.
			if (listRedaka.size() == 1) {
				pocetak = 38;
				medjured = 0;
			}
			else if(listRedaka.size() == 2) {
				pocetak = 25;
				medjured = 4;
			}
			else if(listRedaka.size() >= 3) {
				pocetak = 14;
				medjured = 3;
			}

			for(int i = 0; i < listRedaka.size() && i < 3; i++) {
				g.drawString(
						(String)listRedaka.get(i),
						x + itg(2.2) +2 + itg(0.1),
						y + pocetak+ 11 * i + medjured * i);
			}

			// Works out to itg(2.2) - 2, the width of the left column.
			availableWidth = itg(2.2) -2 -7 +7;
			g.setFont(new Font("Helvetica", Font.BOLD, 9));
			WrapperField nazGenOrgJed = Globals.temUstanova.genOrgJed.nazOrgJed;
			g.drawString(nazGenOrgJed.getString(), x + 7, y + 5 +10);
			
			// The organisation name is wrapped into at most three lines; how many are used comes
			// from the returned count.
			String[] redci = new String[3];
			Font orgjedFont = new Font("Helvetica",Font.PLAIN,9);
			WrapperField nazOrgJed = Globals.temUstanova.nazOrgJed;
			String naziv = nazOrgJed.getString();
			int redaka =
				StringWrapping.breakString(naziv, redci, availableWidth, orgjedFont);

			// Any count other than 1 or 2, including 0, uses the tightest spacing.
			if(redaka == 1) {
				 pocetak = 8;
				 medjured = 5;
			} else {
			 if(redaka == 2) {
				pocetak = 6;
				medjured = 4;
			 }
			 else {
				pocetak = 3;
				medjured = 1;
			 }
			}

			g.setFont(orgjedFont);
			for(int i=0; i < redaka; i++) {
				g.drawString(redci[i], x + 7, y + 5 +10 + pocetak + 9 + i * (medjured+9));
			}
		}

		/* (non-Javadoc)
		 * @see Painter#isScalable()
		 */
		public boolean isScalable() {
			return false;
		}

		/* (non-Javadoc)
		 * @see Painter#getPreferredSize()
		 */
		public Dimension getPreferredSize() {
			// The painter is not scalable, so this fixed size is the exact area it is drawn into.
			return new Dimension(itg(headerWidth), itg(headerHeight));
		}
	}

	/**
	 * Metoda pretvara duljinu u inčima u cjelobrojne jedinice crtanja.
	 * 
	 * @param inches
	 *            duljina u inčima
	 * @return duljina u jedinicama crtanja
	 */
	private int itg(double inches) {
		return CommonStyleSheet.itg(inches);
	}
}
