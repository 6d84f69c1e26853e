package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.calendar.MonthPanel;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.Painter;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.IsvuCalendarProvider;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class KalendarReport extends IsvuFreeReport {
  private WrapperField sifVU = null;
  private WrapperField akGodina = null;
  private WrapperField nazVU = null;
  private WrapperField nazOrgJedGen = null;

  private static final String zpmCopyright = "\u00A9"+" ISVU";
  private static final Font zaglavlje1Font = new Font("SanSerif", Font.BOLD, 10);
  private static final Font zaglavlje2Font = new Font("SanSerif", Font.PLAIN, 9);
  private static final Font naslovFont = new Font("SanSerif", Font.BOLD, 11);
  private static final Font legendaFont = new Font("SanSerif", Font.BOLD, 8);
  private static final Font maliFont = new Font("SanSerif", Font.BOLD, 6);
  private static final Font copyrightFont = new Font("SanSerif", Font.PLAIN, 5).deriveFont(AffineTransform.getRotateInstance(-Math.PI/2));
  /**
   * Fixed painter size used for every calendar; isScalable returns false, so this size is kept as
   * is.
   */
  private static final int PAINTER_WIDTH = 520;
  private static final int PAINTER_HEIGHT = 740;
  private static final Dimension prefSize = new Dimension(PAINTER_WIDTH, PAINTER_HEIGHT);

  public KalendarReport() {
    super("");

    setPaper(new CommonStyleSheet.A4PortraitPaper(this));
    setMargin(new Margin(0.3, 0.7, 0.3, 0.7));
  }

  public void outputToReport(WrapperField sifVU, WrapperField akGodina,
                             WrapperField nazVU, WrapperField nazOrgJedGen) throws SQLException {
      this.sifVU = sifVU;
      this.akGodina = akGodina;
      this.nazVU = nazVU;
      this.nazOrgJedGen = nazOrgJedGen;
      // onEveryRow reads these four fields, so they are assigned before the row is processed.
      super.procesRow();
  }


  public void onEveryRow() throws SQLException {
    // Every calendar after the first starts on a new page.
    if (!isFirstRow()) {
      skipToTopOfPage();
    }

    setCurrentAlignment(1);

    setFont(zaglavlje1Font);
    println(nazOrgJedGen);

    setFont(zaglavlje2Font);
    println(nazVU);

    setFont(naslovFont);
    // A year value of 2023 gives "Kalendar nastave za ak.godinu 2023/2024.", since the second year
    // is computed as the integer value plus one.
    println("Kalendar nastave za ak.godinu "+ akGodina.getString() + "/"+ (akGodina.getIntValue()+1) +".");

    addPainter(new KalendarPainter(sifVU, akGodina));

    setFont(maliFont);
    println();
  }


  /**
   * Owns twelve MonthPanels built once in the constructor, and the merged list of day types they
   * displayed.
   */
  private class KalendarPainter implements Painter {
      WrapperField sifVU = null;
      WrapperField akGodina = null;
      MonthPanel[] monthPanels = new MonthPanel[12];
      double faktor = 0.76;
      private final int xPosLeftLegend = 8;
      private final int xPosRightLegend = 280;
      private final int xLegendOffsetText = 14;
      private final int yLegendOffsetText = 8;
      private int legendLineSpacing = 12;

      private List koristeneVrsteDana = new ArrayList();
      private boolean prviPutPaint = true;

      public KalendarPainter(WrapperField sifVU, WrapperField akGodina) {
          this.sifVU = sifVU;
          this.akGodina = akGodina;

          // twelve months starting with October of the academic year
          int pocetniMjesec = 10;
          int pocetnaGodina = akGodina.getIntValue();
          for (int i=0; i < 12; i++) {
              MonthPanel mp = new MonthPanel();
              // Each panel gets its own provider, so the day types it memorizes can be read for
              // that month alone.
              IsvuCalendarProvider isvuProvider = new IsvuCalendarProvider();
              isvuProvider.setVU(sifVU.getString());
              mp.setProvider(isvuProvider);
              mp.setFactor(faktor);
              // For a start year Y, i=0 gives month index 9 of year Y, i=3 gives index 0 of Y+1,
              // and i=11 gives index 8 of Y+1, so the year rolls over exactly when the zero-based
              // month wraps to 0.
              int godina = pocetnaGodina + (pocetniMjesec + i-1)/12;
              int mjesec = (pocetniMjesec-1 + i) % 12;
              mp.setMonthAndYear(mjesec, godina);
              monthPanels[i] = mp;
          }
      }
      public boolean isScalable() {
          return false;
      }
      public Dimension getPreferredSize() {
          return prefSize;
      }

      public void paint(Graphics g, int x, int y, int w, int h) {
          Graphics2D g2d = (Graphics2D) g;

          // The list is rebuilt only on the first paint, so repeated paints do not grow or alter
          // the legend.
          if (prviPutPaint) {
              koristeneVrsteDana = new ArrayList();
          }

          int xPos = 0;
          int yPos = 0;
          int height = 0;
          // Row i and column j map to panel i*3+j, so each row holds three consecutive months.
          for (int i=0; i < 4; i++) {
              xPos = 0;
              for (int j=0; j < 3; j++) {
                  MonthPanel mp = monthPanels[i*3 + j];
                  IsvuCalendarProvider isvuProvider = (IsvuCalendarProvider)mp.getProvider();
                  if (prviPutPaint) {
                      // Provider tracking is reset and switched on before drawing, so that drawing
                      // records which day types appear.
                      isvuProvider.resetDisplayedTypesOfDay();
                      isvuProvider.setMemorizeDisplayedTypesOfDay(true);
                  }
                  mp.drawShapes(g2d, x + xPos, y + yPos,  j == 0, true);


                  if (prviPutPaint) {
                      // Merging into one list without duplicates lets the legend show each day
                      // type once, however many months use it.
                      koristeneVrsteDana = IsvuCalendarProvider.addToListUnique(koristeneVrsteDana, isvuProvider.getDisplayedTypesOfDay());
                  }
                  xPos += mp.getPreferredSize().width;
              }
              // Every row advances by the first panel's height, so all panels are taken to be the
              // same height.
              yPos += monthPanels[0].getPreferredSize().height;
          }

        g2d.setFont(copyrightFont);
        // After the loops, xPos is the width of the last row and yPos is the full grid height, so
        // the mark sits just right of the grid near its bottom.
        g2d.drawString(zpmCopyright, x+xPos+8, y+yPos-5);

        // legend in two columns
        int yStart = yPos+12;
        xPos = 0;
        yPos = yStart;
        g2d.setFont(legendaFont);
        int elemenataListe = koristeneVrsteDana.size();
        // Half is rounded up, so the left column gets the extra item. For example, 7 items give 4
        // on the left and 3 on the right, and 0 items draw nothing.
        int polovica = (int)(elemenataListe / 2.0 + 0.5);
        for (int i = 0; i < elemenataListe; i++) {
            if (i < polovica) {
                xPos = xPosLeftLegend;
            } else {
                xPos = xPosRightLegend;
                if (i == polovica) {
                     // The right column starts again at the legend's top line.
                     yPos = yStart;
                }
            }

            double faktor;
            // Columns longer than 7 entries get smaller items (0.5) and tighter 12-unit spacing,
            // otherwise 0.6 and 14. This is decided on every pass and overwrites the field.
            if (polovica > 7) {
                faktor = 0.5;
                legendLineSpacing = 12;
            } else {
                faktor = 0.6;
                legendLineSpacing = 14;
            }

            IsvuCalendarProvider.drawLegendItem(koristeneVrsteDana, g2d, i, x+xPos, y+yPos, faktor);
            yPos += legendLineSpacing;

        }

        // Later paints skip collection and reuse koristeneVrsteDana.
        prviPutPaint = false;
      }
    }
}
