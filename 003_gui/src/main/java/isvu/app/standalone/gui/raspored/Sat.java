/*
 * Models one scheduled class hour as a rounded tile on a timetable grid and carries its data while
 * the timetable is edited; layout column xPos is the day and row yPos the time slot. Painting fits
 * the tile to the cell the container gives it and draws up to three caption lines. When other
 * hours sit in the same cell, it merges their values into the caption, adds an icon and joins
 * their tooltips. Saving runs a chain of stored-procedure checks, any of which can stop the save
 * or ask the user to accept a collision, and then calls insertSatRaspored, whose returned key in
 * sifRezervacija is what later updates and deletes pass back. Drags and cell moves whose save
 * fails put the hour back where it started.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SQLUtilities;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SatiKolizijaInfoTMPListaForm;
import isvu.app.standalone.gui.frame.basic.SatiKolizijaInfoTMPListaFrame;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Klasa koja predstavlja jedan sat u rasporedu
 * Ta klasa je nositelj svih podataka u tijeku unosa rasporeda.
 */
public class Sat extends RasporedComponent {
    /**
     * Subject key; getPredmet, the caption and the collision merge look its name up in
     * RasporedConstants.mapPredmet, and every database check and the final insert receive it as a
     * number.
     */
    public int sifPred = 0;
    public int izvPred = 0;
    public int kompIzvPred = 0;
    public String vrstaNastave = "";
    public int sifDvorana = 0;
    public String nazDvorana = "";
    public String oznOsoba = "";
    /**
     * Raw list of week numbers. For the database each element is padded to two digits and joined
     * with no separator, and for the tooltip it is joined with commas. An empty list is saved as
     * every teaching week.
     */
    public ArrayList tjedniIzvodjenja = new ArrayList();
    public int akGodina = 0;
    public int rbrElUstNast = 1;
    public String oznGrupa = "";
    /**
     * Key returned by insertSatRaspored. Zero means the hour was never saved, and deleteInDatabase
     * then has nothing to remove. updateInDatabase passes the current value back and stores
     * whatever key comes back.
     */
    public int sifRezervacija = 0;
    /**
     * Set by the first drag step that changes the cell and cleared on release. While it is set,
     * later drag steps leave the recorded start cell alone.
     */
    private boolean shouldUpdateAfterDrag = false;
    private int dragStartXPos = 0;
    private int dragStartYPos = 0;
    /**
     * Three caption lines, rebuilt by setCaption on every paint from the visibility flags and any
     * colliding hours.
     */
    private String[] caption = {"", "", ""};
    /**
     * Read once, when the hour is built. Integer.parseInt throws NumberFormatException if the
     * unit's value is not decimal integer text, and that aborts construction.
     */
    private int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
    /**
     * Only its size is used here, as the count passed to every details dialog.
     */
    private List sviIzvodjaciNastave = new ArrayList();
    //vidljivost komponenti u naslovu rezervacije
    private boolean isNazPredVisible;
    private boolean isIzvodjacVisible;
    private boolean isGrupaVisible;
    private boolean isDvoranaVisible;
    /**
     * Loaded for every instance as it is constructed, and drawn only while the hour has
     * collisions.
     */
    Image colisionIcon = GUIApplicationContext.getSystemIcon("edit-copy.png").getImage();

    /**
     * Serves both as the temporary table name and as the child-frame name passed to
     * instantiateChild.
     */
    private static final String SKITMP_NAME = "satiKolizijaInfoTMP";
    private static final String SKITMP_TITLE = "Lista sati";
    private static final String SKITMP_CLASS = "isvu.app.standalone.gui.frame.basic.SatiKolizijaInfoTMPListaFrame";

    /**
     * Uses RasporedComponent's no-argument constructor and sets no container. Until one is
     * assigned, paint skips reshaping and getColisionReservations returns an empty list.
     */
    public Sat(int sifPred, int izvPred, int kompIzvPred, String oznVrNast, String oznOsoba) {
        this.sifPred = sifPred;
        this.izvPred = izvPred;
        this.kompIzvPred = kompIzvPred;
        vrstaNastave = oznVrNast;
        this.oznOsoba = oznOsoba;
    }

    public Sat() {
        this(0, 0, 0, "", "");
    }

    /**
     * The copy shares the same tjedniIzvodjenja list object, so setTjedniIzvodjenja on either
     * hour, which clears and refills in place, changes both. The performer list is copied element
     * by element instead.
     */
    public Sat(Sat sat) {
        this(sat.sifPred, sat.izvPred, sat.kompIzvPred, sat.vrstaNastave, sat.oznOsoba,
                sat.rasporedComponentContainer, sat.getLayoutConstraint().xPos, sat.getLayoutConstraint().yPos,
                sat.sifDvorana, sat.akGodina, sat.rbrElUstNast, sat.oznGrupa, sat.sifRezervacija);
        tjedniIzvodjenja = sat.tjedniIzvodjenja;
        setSviIzvodjaciNastave(sat.getSviIzvodjaciNastave());
    }

    public Sat(int sifPred, int izvPred, int kompIzvPred, String vrstaNastave, String oznOsoba,
               final RasporedComponentContainer rasporedComponentContainer, int x, int y,
               int sifDvorana, int akGodina, int rbrElUstNast, String oznGrupa,
               int sifRezervacija) {
        // A tile is one column wide and RasporedConstants.HOUR_SIZE_Y rows tall.
        super(x, y, 1, RasporedConstants.HOUR_SIZE_Y);
        this.sifPred = sifPred;
        this.izvPred = izvPred;
        this.kompIzvPred = kompIzvPred;
        this.vrstaNastave = vrstaNastave;
        this.oznOsoba = oznOsoba;
        this.sifDvorana = sifDvorana;
        this.rasporedComponentContainer = rasporedComponentContainer;
        this.akGodina = akGodina;
        this.rbrElUstNast = rbrElUstNast;
        this.oznGrupa = oznGrupa;
        this.sifRezervacija = sifRezervacija;

        // Runs last because the tooltip text reads every field assigned above.
        refreshToolTip();
    }

    public Sat(int sifPred, String vrstaNastave, String oznOsoba,
               final RasporedComponentContainer rasporedComponentContainer, int x, int y) {
        // Fills in defaults: delivery and component 1, hall 0, year 0, rbrElUstNast 1, empty group
        // and key 0, which marks an unsaved hour.
        this(sifPred, 1, 1, vrstaNastave, oznOsoba, rasporedComponentContainer, x, y, 0, 0, 1, "", 0);
    }

    /**
     * Unlike the full constructor, this one sets no tooltip. Hall, year, group and key keep their
     * field initialisers.
     */
    public Sat(int sifPred, int izvPred, int kompIzvPred, String oznVrNast, String oznOsoba,
               final RasporedComponentContainer rasporedComponentContainer, int x, int y) {
        super(x, y, 1, RasporedConstants.HOUR_SIZE_Y);
        this.sifPred = sifPred;
        this.izvPred = izvPred;
        this.kompIzvPred = kompIzvPred;
        vrstaNastave = oznVrNast;
        this.oznOsoba = oznOsoba;
        this.rasporedComponentContainer = rasporedComponentContainer;
    }

    /**
     * The lookups in these getters turn a missing map entry into an empty string, so captions and
     * tooltips never print null for an unknown key.
     */
    public String getPredmet() {
        String predmet = (String) RasporedConstants.mapPredmet.get(sifPred);
        if (predmet == null)
            predmet = "";
        return predmet;
    }

    public Integer getSifPred() {
        return sifPred;
    }

    public String getVrstaNastave() {
        return vrstaNastave;
    }

    public String getNastavnik() {
        String nastavnik = (String) RasporedConstants.mapOsoba.get(oznOsoba);
        if (nastavnik == null)
            nastavnik = "";
        return nastavnik;
    }

    public String getDvorana() {
        String dvorana = (String) RasporedConstants.mapDvorana.get(sifDvorana);
        if (dvorana == null)
            dvorana = "";
        return dvorana;
    }

    public String getGrupa() {
        return oznGrupa;
    }

    /**
     * An unmapped teaching type is painted black on (255, 10, 10) red.
     */
    private Color getFgColor() {
        Color fg = (Color) RasporedConstants.mapFgColor.get(vrstaNastave);
        if (fg == null)
            fg = new Color(0, 0, 0);
        return fg;
    }

    private Color getBgColor() {
        Color bg = (Color) RasporedConstants.mapBgColor.get(vrstaNastave);
        if (bg == null)
            bg = new Color(255, 10, 10);
        return bg;
    }

    /**
     * Clears first and copies the elements, so later changes to the caller's list do not reach
     * this hour.
     */
    public void setTjedniIzvodjenja(List tjedniIzv) {
        tjedniIzvodjenja.clear();
        for (int i = 0; i < tjedniIzv.size(); i++)
            tjedniIzvodjenja.add(tjedniIzv.get(i));
    }

    public void paint(Graphics g) {
        if (rasporedComponentContainer != null) {
            // The container decides the tile's rectangle. The component is reshaped only when that
            // rectangle differs, which avoids triggering another layout on every repaint.
            Rectangle paintAreaR = rasporedComponentContainer.getRectForComponent(this);
            if (getWidth() != paintAreaR.width ||
                    getHeight() != paintAreaR.height ||
                    getX() != paintAreaR.x ||
                    getY() != paintAreaR.y)
                reshape(paintAreaR.x, paintAreaR.y, paintAreaR.width, paintAreaR.height);
        }

        Color origColor = g.getColor();
        Font origFont = g.getFont();
        g.setFont(RasporedConstants.satFont);
        FontMetrics fm = g.getFontMetrics();
        int arcSize = 10;

        setOpaque(false);
        g.setColor(getBgColor());
        // The fill uses the full size, while the border below uses width and height minus one, so
        // the outline stays inside the component's bounds.
        g.fillRoundRect(0, 0, getWidth(), getHeight(), arcSize, arcSize);
        g.setColor(getFgColor());

        // ispisivanje sadržaja polja
        int offset = 3;
        // The list includes this hour itself, and it is empty when no other hour shares the cell.
        // That is why the icon and the merged tooltip appear only for real collisions.
        List<Sat> colisions = getColisionReservations();
        setCaption(colisions);
        // Each baseline sits one font height lower than the previous one, starting half a height
        // below the 3-pixel offset. With a height of 12 the baselines are 9, 21 and 33.
        g.drawString(caption[0], 10, offset + fm.getHeight() / 2);
        g.drawString(caption[1], 10, offset + fm.getHeight() * 3 / 2);
        g.drawString(caption[2], 10, offset + fm.getHeight() * 5 / 2);
        // The icon is drawn 20 pixels in from the right edge and 5 down.
        if (!colisions.isEmpty())
            g.drawImage(colisionIcon, getWidth() - 20, 5, null);

        if (!colisions.isEmpty()) {
            String tip = "";
            for (Sat sat : colisions) {
                // Every colliding hour, this one included, adds its own HTML table, so the tooltip
                // lists all hours in the cell.
                tip += sat.getMyToolTipText();
            }
            refreshToolTip(tip);
        } else {
            refreshToolTip();
        }

        // stavljam okvir polja u boji okvira rastera
        g.setColor(RasporedConstants.rasporedGridStrongColor);
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, arcSize, arcSize);

        // vracam original boju i font grafickom kontekstu
        g.setColor(origColor);
        g.setFont(origFont);

        if (isSelected()) {
            Color defaultMarkColor = RasporedConstants.markColor;
            Color bgColor = getBgColor();
            // The mark colour is swapped only when all three channels are within 110 of the tile
            // colour. For example, mark (180,180,180) on background (200,200,200) becomes the
            // inverse (55,55,55). It falls back to black when the inverse equals the background.
            if (Math.abs(defaultMarkColor.getRed() - bgColor.getRed()) < 110 &&
                    Math.abs(defaultMarkColor.getGreen() - bgColor.getGreen()) < 110 &&
                    Math.abs(defaultMarkColor.getBlue() - bgColor.getBlue()) < 110) {
                Color c = new Color(255 - bgColor.getRed(), 255 - bgColor.getGreen(), 255 - bgColor.getBlue());
                if (c.equals(bgColor))
                    c = Color.black;
                // markColor is a shared static that drawSelectionMarks reads, so it is set only
                // for this call and restored right after, leaving other tiles on the default.
                RasporedConstants.markColor = c;
            }
            drawSelectionMarks(new Rectangle(0, 0, getWidth(), getHeight()));
            super.paintChildren(g);
            RasporedConstants.markColor = defaultMarkColor;
        }
    }

    /**
     * Fills the dialog with the owning RasporedFrame's week criterion when one is found, then
     * opens it in default-weeks mode. Only the hall and weeks are copied back, and only if the
     * dialog returned data. Nothing is saved here; callers must run insertInDatabase or
     * updateInDatabase themselves.
     */
    public boolean getDetails(boolean useDefinedWeeks) {
        RasporedComponentDetailsDialog rcdd = new RasporedComponentDetailsDialog(null, "Detalji", getBrojIzvodjacaNastave());
        BasicInternalFrame mojFrame = (BasicInternalFrame) this.getParentOfClass(RasporedFrame.class);
        if (mojFrame instanceof RasporedFrame) {
            RasporedFrame rf = (RasporedFrame) mojFrame;
            if (rf != null) {
                System.out.println("rf != null");
                rcdd.tsp.setSelectedTjedni(rf.tjedniKriterij, false);
            } else {
                System.out.println("rf = null");
            }
        }
        rcdd.showUsingDefaultWeeks(this, true, true);
        if (rcdd.haveData) {
            sifDvorana = rcdd.getSelectedSifDvorana();
            tjedniIzvodjenja = rcdd.getSelectedTjedni();
            return true;
        } else
            return false;
    }

    /**
     * Same as the other overload but opened with show and no week preset. It returns false and
     * leaves the fields unchanged when the dialog yields no data.
     */
    public boolean getDetails() {
        RasporedComponentDetailsDialog rcdd = new RasporedComponentDetailsDialog(null, "Detalji", getBrojIzvodjacaNastave());
        rcdd.show(this, true, true);
        if (rcdd.haveData) {
            sifDvorana = rcdd.getSelectedSifDvorana();
            tjedniIzvodjenja = rcdd.getSelectedTjedni();
            return true;
        } else
            return false;
    }

    /**
     * Runs the checks in a fixed order, and any failing one returns false with nothing inserted. A
     * zero from chkInsertSatRaspored stops silently. Hall, date and teacher collisions ask the
     * user. chkOgranIstovNast can fail only by raising an error. SQL errors are shown through
     * DbManager.interpret. Accepted hall and teacher collisions are passed to insertSatRaspored as
     * 1 flags.
     */
    public boolean insertInDatabase() {
        String sTjedniIzvodjenja = "";
        String tmp = "";

        // Builds the week string by padding single digits. Weeks [3, 12] give "0312".
        for (int i = 0; i < tjedniIzvodjenja.size(); i++) {
            tmp = tjedniIzvodjenja.get(i).toString();
            if (tmp.length() == 1)
                tmp = "0" + tmp;
            sTjedniIzvodjenja += tmp;
        }

        // An empty selection means every week. With brojTjedanaNastave of 15 this yields
        // "010203040506070809101112131415".
        if (sTjedniIzvodjenja.equals(""))
            for (int i = 1; i <= RasporedConstants.brojTjedanaNastave; i++) {
                if (i < 10)
                    sTjedniIzvodjenja += "0" + i;
                else
                    sTjedniIzvodjenja += i;
            }

        // Record whether the user accepted a hall or a teacher collision. Each stays false when
        // its check passes or is skipped.
        boolean provjeraDvoraneProsla = false;
        boolean provjeraIzvodjacaProsla = false;

        // provjera ogranicenja na kapacitet dvorane i rezervaciju dvorane
        SmallintField rezultat = null;
        CharField tekst = null;
        String upit = null;
        rezultat = new SmallintField();
        // The slot is the layout row minus one plus RasporedConstants.getInitialIntervalOffset(),
        // and the day is xPos. Text values go through escapeSql because the call is assembled as a
        // string. Insert passes 1 and NULL where updateInDatabase passes 0 and the current key.
        upit = "EXECUTE PROCEDURE " +
                "chkInsertSatRaspored(" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", " + sifDvorana + ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset()) +
                ", " + sifPred + ", " + izvPred + ", " + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa)
                + "', " + getRbrDan() + ", '" + escapeSql(sTjedniIzvodjenja) + "', " + 1 + ", NULL)";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat
            });
            // A zero result ends the save without any message to the user.
            if (rezultat.getIntValue() == 0)
                return false;
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera da li je dvorana vec rezervirana od strane nekog drugog rezerviranog sata ili predavanja ili vjezbi itd.
        tekst = new CharField();
        // The same rezultat field is reused for every check, while tekst is created just before
        // its first use here and receives the procedure's message.
        upit = "EXECUTE PROCEDURE chkKolizijaDvorana(" + sifDvorana + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat, tekst
            });
            // Zero means the hall is taken. Declining the prompt cancels the save, and accepting
            // sets the flag passed to the insert.
            if (rezultat.getIntValue() == 0) {
                String poruka = tekst.getFormatted();
                poruka = SQLUtilities.replaceFakedNewlines(poruka);
                poruka += "\nŽelite li dozvoliti ovu koliziju?";
                if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                    return false;
                else
                    provjeraDvoraneProsla = true;
            }
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera kolizija u rasporedu vezanu uz datume
        upit = "EXECUTE PROCEDURE chkKolizijaDatum (" + sifVU + ", " + akGodina + ", 'S'," + rbrElUstNast + ", " + sifDvorana +
                ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset()) + ", 3, " + getRbrDan() + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat, tekst
            });
            System.out.println("chkKolizijaDatum ------> " + rezultat.getIntValue());
            // This check has two outcomes: -1 is a hard stop shown as an error, and 0 asks for
            // confirmation. An accepted date collision sets no flag for the insert.
            if (rezultat.getIntValue() == -1) {
                String poruka = tekst.getFormatted();
                poruka = SQLUtilities.replaceFakedNewlines(poruka);
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), poruka);
                return false;
            }
            if (rezultat.getIntValue() == 0) {
                String poruka = tekst.getFormatted();
                poruka = SQLUtilities.replaceFakedNewlines(poruka);
                poruka += "\nŽelite li dozvoliti ovu koliziju?";
                if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                    return false;
            }
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera da se ne overloada istovremeno odrzavanje temeljnog, dopunskog i izbornog istog predmeta na istoj godini
        upit = "EXECUTE PROCEDURE chkOgranIstovNast(" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", "
                + sifPred + ", " + izvPred + ", " + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "')";
        try {
            // Run as an update with no result field, so only an SQLException can stop the save at
            // this step.
            DbStatement.executeUpdateAndRelease(upit);
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera da li je nastavnik već zauzet na drugoj dvorani
        if (!oznOsoba.equals("")) {
            // Skipped when no teacher is assigned, so provjeraIzvodjacaProsla then stays false.
            upit = "EXECUTE PROCEDURE chkKolizijaNastavnik (" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", " + sifPred + ", " + izvPred + ", " + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa) + "', " + sifDvorana + ")";
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                        rezultat, tekst
                });
                if (rezultat.getIntValue() == 0) {
                    String poruka = tekst.getFormatted();
                    poruka = SQLUtilities.replaceFakedNewlines(poruka);
                    poruka += "\nŽelite li dozvoliti ovu koliziju?";
                    if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                        return false;
                    else
                        provjeraIzvodjacaProsla = true;
                }
            } catch (SQLException sqle) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
                return false;
            }
        }

        IntegerField sifRezervacije = new IntegerField();
        // The satnicar code from RasporedConstants and the two acceptance flags go in with the
        // hour's data. The returned key becomes sifRezervacija, and the tooltip is rebuilt from
        // the saved values.
        upit = "EXECUTE PROCEDURE insertSatRaspored(" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", "
                + "'N', " + sifDvorana + ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset())
                + ", '" + escapeSql(String.valueOf(RasporedConstants.oznOsobaSatnicar)) + "', 'D', " + sifPred + ", " + izvPred + ", "
                + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa) + "', " + getRbrDan()
                + ", '" + escapeSql(sTjedniIzvodjenja) + "', " + (provjeraDvoraneProsla ? 1 : 0) +
                ", " + (provjeraIzvodjacaProsla ? 1 : 0) + ", " + 1 + ", NULL)";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    sifRezervacije
            });
            sifRezervacija = sifRezervacije.getIntValue();
            refreshToolTip();
            return true;
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }
    }

    /**
     * Mirrors insertInDatabase check for check. It differs in passing 0 plus the existing
     * sifRezervacija to chkInsertSatRaspored and insertSatRaspored. The hall and teacher prompts
     * here show tekst without SQLUtilities.replaceFakedNewlines.
     */
    public boolean updateInDatabase() {
        String sTjedniIzvodjenja = "";
        String tmp = "";
        for (int i = 0; i < tjedniIzvodjenja.size(); i++) {
            tmp = tjedniIzvodjenja.get(i).toString();
            if (tmp.length() == 1)
                tmp = "0" + tmp;
            sTjedniIzvodjenja += tmp;
        }

        if (sTjedniIzvodjenja.equals(""))
            for (int i = 1; i <= RasporedConstants.brojTjedanaNastave; i++) {
                if (i < 10)
                    sTjedniIzvodjenja += "0" + i;
                else
                    sTjedniIzvodjenja += i;
            }

        boolean provjeraDvoraneProsla = false;
        boolean provjeraIzvodjacaProsla = false;

        // provjera ogranicenja na kapacitet dvorane i rezervaciju dvorane
        SmallintField rezultat = null;
        CharField tekst = null;
        String upit = null;
        rezultat = new SmallintField();
        upit = "EXECUTE PROCEDURE " +
                "chkInsertSatRaspored(" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", " + sifDvorana + ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset()) +
                ", " + sifPred + ", " + izvPred + ", " + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa)
                + "', " + getRbrDan() + ", '" + escapeSql(sTjedniIzvodjenja) + "', " + 0 + ", " + sifRezervacija + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat
            });
            if (rezultat.getIntValue() == 0)
                return false;
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera da li je dvorana vec rezervirana od strane nekog drugog rezerviranog sata ili predavanja ili vjezbi itd.
        tekst = new CharField();
        upit = "EXECUTE PROCEDURE chkKolizijaDvorana(" + sifDvorana + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat, tekst
            });
            if (rezultat.getIntValue() == 0) {
                String poruka = tekst.getFormatted();
                poruka += "\nŽelite li dozvoliti ovu koliziju?";
                if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                    return false;
                else
                    provjeraDvoraneProsla = true;
            }
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera kolizija u rasporedu vezanu uz datume
        upit = "EXECUTE PROCEDURE chkKolizijaDatum (" + sifVU + ", " + akGodina + ", 'S'," + rbrElUstNast + ", " + sifDvorana +
                ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset()) + ", 3, " + getRbrDan() + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    rezultat, tekst
            });
            System.out.println("chkKolizijaDatum ------> " + rezultat.getIntValue());
            if (rezultat.getIntValue() == -1) {
                String poruka = tekst.getFormatted();
                poruka = SQLUtilities.replaceFakedNewlines(poruka);
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), poruka);
                return false;
            }
            if (rezultat.getIntValue() == 0) {
                String poruka = tekst.getFormatted();
                poruka = SQLUtilities.replaceFakedNewlines(poruka);
                poruka += "\nŽelite li dozvoliti ovu koliziju?";
                if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                    return false;
            }
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }

        // provjera da li je nastavnik već zauzet na drugoj dvorani

        if (!oznOsoba.equals("")) {
            upit = "EXECUTE PROCEDURE chkKolizijaNastavnik (" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", " + sifPred + ", " + izvPred + ", " + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa) + "', " + sifDvorana + ")";
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                        rezultat, tekst
                });
                if (rezultat.getIntValue() == 0) {
                    String poruka = tekst.getFormatted();
                    poruka += "\nŽelite li dozvoliti ovu koliziju?";
                    if (!MessageDialog.askConfirm(this, poruka, "Kolizija"))
                        return false;
                    else
                        provjeraIzvodjacaProsla = true;
                }
            } catch (SQLException sqle) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
                return false;
            }
        }

        IntegerField sifRezervacije = new IntegerField();
        upit = "EXECUTE PROCEDURE insertSatRaspored(" + sifVU + ", " + akGodina + ", " + rbrElUstNast + ", "
                + "'N', " + sifDvorana + ", " + ((getLayoutConstraint().yPos - 1) + RasporedConstants.getInitialIntervalOffset())
                + ", '" + escapeSql(String.valueOf(RasporedConstants.oznOsobaSatnicar)) + "', 'D', " + sifPred + ", " + izvPred + ", "
                + kompIzvPred + ", '" + escapeSql(vrstaNastave) + "', '" + escapeSql(oznGrupa) + "', " + getRbrDan()
                + ", '" + escapeSql(sTjedniIzvodjenja) + "', " + (provjeraDvoraneProsla ? 1 : 0) +
                ", " + (provjeraIzvodjacaProsla ? 1 : 0) + ", " + 0 + ", " + sifRezervacija + ")";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                    sifRezervacije
            });
            sifRezervacija = sifRezervacije.getIntValue();
            refreshToolTip();
            return true;
        } catch (SQLException sqle) {
            String errorText = DbManager.interpret(sqle);
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
            return false;
        }
    }

    public boolean deleteInDatabase() {
        // An unsaved hour, with key 0, has no database row, so removing it always succeeds.
        if (sifRezervacija != 0) {
            // nije nova komponenta

            DbPreparedStatement prep = null;
            try {
                prep = new DbPreparedStatement();
                // Unlike the other calls, the key here is bound as a parameter instead of being
                // concatenated into the text.
                prep.prepareStatement("EXECUTE PROCEDURE deleteSatRaspored(?)");
                prep.setValueFromWrapperField(1, IntegerField.createIntegerField(sifRezervacija));
                prep.executeUpdate();
            } catch (SQLException sqle) {
                String errorText = DbManager.interpret(sqle);
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText);
                return false;
            }
        }
        return true;
    }

    public void mousePressedEvent(MouseEvent e) {
        // After the base handling, the owning RasporedFrame refreshes its toolbar buttons so they
        // reflect the press. Nothing happens when the hour is not inside such a frame.
        super.mousePressedEvent(e);

        BasicInternalFrame mojFrame = (BasicInternalFrame) this.getParentOfClass(RasporedFrame.class);
        if (mojFrame instanceof RasporedFrame)
            mojFrame.refreshToolbarButtons();
    }

    public void mouseDoubleClickedEvent(MouseEvent e) {
        // On a RasporedPanel, a cell holding several hours opens the collision list instead of the
        // details dialog. Every other container always gets the dialog.
        if (rasporedComponentContainer instanceof RasporedPanel) {
            List l = getColisionReservations();
            if (!l.isEmpty())
                displayColisionInfoFrame(l);
            else
                showRasporedComponentDetailsDialog();
        } else {
            showRasporedComponentDetailsDialog();
        }
    }

    public void showRasporedComponentDetailsDialog() {
        if (rasporedComponentContainer instanceof RasporedPanel) {
            // With the Move permission the dialog can change hall and weeks, and a confirmed
            // change is saved through updateInDatabase. The update's result is not used here, so a
            // refused save keeps the new values on screen.
            if (permitter.isActionPermitted("Move")) {
                if (getDetails())
                    updateInDatabase();
            } else {
                // Without the permission, the dialog is shown with false as its second argument
                // and nothing is saved.
                RasporedComponentDetailsDialog rcdd = new RasporedComponentDetailsDialog(null, "Detalji", getBrojIzvodjacaNastave());
                rcdd.show(this, false);
            }
        } else {
            RasporedComponentDetailsDialog rcdd = new RasporedComponentDetailsDialog(null, "Detalji", getBrojIzvodjacaNastave());
            rcdd.show(this, false);
        }
    }

    public void mouseDraggedEvent(MouseEvent e) {
        // The cell is recorded before the base class moves the tile, so a change of cell can be
        // detected by comparing afterwards.
        int tmpX = getLayoutConstraint().xPos;
        int tmpY = getLayoutConstraint().yPos;

        super.mouseDraggedEvent(e);

        if (tmpX != getLayoutConstraint().xPos || tmpY != getLayoutConstraint().yPos) {
            // The start cell is kept only from the first step that changes the cell. Dragging from
            // (2,5) through (2,6) to (3,6) still records (2,5).
            if (!shouldUpdateAfterDrag) {
                dragStartXPos = tmpX;
                dragStartYPos = tmpY;
            }
            shouldUpdateAfterDrag = true;
        }
    }

    public void mouseRightClickedEvent(MouseEvent e) {
        mouseDoubleClickedEvent(e);
    }

    public void mouseReleasedEvent(MouseEvent e) {
        super.mouseReleasedEvent(e);

        if (shouldUpdateAfterDrag) {
            // A refused save moves the hour back to the cell the drag started from, through the
            // layout as the drag moved it.
            if (!updateInDatabase()) {
                changePositionInCells(dragStartXPos - getLayoutConstraint().xPos,
                        dragStartYPos - getLayoutConstraint().yPos);
                if (getParent() != null)
                    getParent().repaint();
            }
            // Cleared whether the save succeeded or not, so a plain click after the drag does not
            // trigger another update.
            shouldUpdateAfterDrag = false;
        }
    }

    /**
     * Moves the hour by the cells given and saves it; a refused save moves it back to the cell it
     * came from, as a refused drag does.
     */
    public boolean moveInCellsAndUpdate(int x, int y) {
        int startXPos = getLayoutConstraint().xPos;
        int startYPos = getLayoutConstraint().yPos;
        changePositionInCells(x, y);
        if (updateInDatabase())
            return true;
        // The offset back is computed from the current cell, not by negating x and y, so the hour
        // returns exactly to the recorded start cell.
        changePositionInCells(startXPos - getLayoutConstraint().xPos, startYPos - getLayoutConstraint().yPos);
        return false;
    }

    /**
     * Pretvara parametar <b>color</b> u oblik pogodan za tooltip.
     *
     * @param color boja koju treba pretvoriti u heksadecimalni zapis
     * @return heksadecimalni zapis boje u formatu RRGGBB
     */
    private String getHtmlColor(Color color) {
        // Each channel is padded to two lowercase hex digits. Color(5,170,255) becomes "05aaff".
        String r = Integer.toHexString(color.getRed());
        String g = Integer.toHexString(color.getGreen());
        String b = Integer.toHexString(color.getBlue());

        if (r.length() < 2)
            r = "0" + r;
        if (g.length() < 2)
            g = "0" + g;
        if (b.length() < 2)
            b = "0" + b;

        return r + g + b;
    }

    private void refreshToolTip() {
        refreshToolTip(getMyToolTipText());
    }

    /**
     * The text is prefixed with html so Swing renders the table markup before
     * GUIApplicationContext.transformTooltip processes it.
     */
    private void refreshToolTip(String tooltipText) {
        setToolTipText(GUIApplicationContext.transformTooltip("<html>" + tooltipText));
    }

    /**
     * One bordered table cell shaded with the tile's background colour. paint joins several of
     * these when hours collide.
     */
    public String getMyToolTipText() {
        return "<table><tr><td border=\"1\" bgcolor=\"#" + getHtmlColor(getBgColor()) + "\">" +
                getPredmet() + " (" + sifPred + "), " + vrstaNastave + "<br>" +
                "Izvedba: " + izvPred + ", komponenta: " + kompIzvPred + "<br>" +
                "Dvorana: " + getDvorana() + "<br>" +
                "Izvođač: " + getNastavnik() + "<br>" +
                "Grupa: " + oznGrupa + "<br>" +
                "Tjedni: " + getFormattedTjedniIzvodjenja() +
                "</td></tr></table>";
    }

    /**
     * Only stores the flags. The caption picks them up on the next paint.
     */
    public void setCaptionProperties(boolean isNazPredVisible, boolean isIzvodjacVisible, boolean isGrupaVisible, boolean isDvoranaVisible) {
        this.isNazPredVisible = isNazPredVisible;
        this.isIzvodjacVisible = isIzvodjacVisible;
        this.isGrupaVisible = isGrupaVisible;
        this.isDvoranaVisible = isDvoranaVisible;
    }

    /**
     * A lone hour shows only what its flags allow. For a collision, every field starts with this
     * hour's value and adds the distinct values of the others. A field with more than one distinct
     * value is shown even when its flag is off, so differences between colliding hours stay
     * visible.
     */
    private void setCaption(List<Sat> colisions) {
        if (colisions == null || colisions.isEmpty()) {
            this.caption[0] = isNazPredVisible ? RasporedConstants.mapPredmet.get(sifPred) + ", " : "";
            this.caption[0] += vrstaNastave;
            this.caption[1] = isIzvodjacVisible ? getNastavnik() : "";
            // The comma is added only when the teacher text is non-empty and the hall is visible.
            // Teacher "X" with hall "D1" gives "X, D1", and a hidden teacher gives just "D1".
            this.caption[1] += (this.caption[1].equals("") ? "" : isDvoranaVisible ? ", " : "");
            this.caption[1] += isDvoranaVisible ? getDvorana() : "";
            this.caption[2] = isGrupaVisible ? oznGrupa : "";
        } else {
            // All three lines are reset because the collision branch only appends to them.
            this.caption[0] = this.caption[1] = this.caption[2] = "";

            List<Integer> intList = getDistinctSifPred(colisions, this.sifPred);
            // Two different subjects in one cell give "A, B" even with the subject flag off. The
            // teaching types that follow are always appended.
            if (isNazPredVisible || intList.size() > 1) {
                for (Integer isifPred : intList) {
                    this.caption[0] += (this.caption[0].isEmpty()) ? "" : ", ";
                    this.caption[0] += RasporedConstants.mapPredmet.get(isifPred);
                }
            }

            List<String> strList = getDistinctVrNast(colisions, this.vrstaNastave);
            for (String vrNast : strList) {
                this.caption[0] += (this.caption[0].isEmpty()) ? "" : ", ";
                this.caption[0] += vrNast;
            }

            strList = getDistinctIzvodjac(colisions, this.getNastavnik());
            if (isIzvodjacVisible || strList.size() > 1) {
                for (String izvodjac : strList) {
                    this.caption[1] += (this.caption[1].isEmpty()) ? "" : ", ";
                    this.caption[1] += izvodjac;
                }
            }

            strList = getDistinctDvorana(colisions, this.getDvorana());
            if (isDvoranaVisible || strList.size() > 1) {
                for (String dvorana : strList) {
                    this.caption[1] += (this.caption[1].isEmpty()) ? "" : ", ";
                    this.caption[1] += dvorana;
                }
            }

            strList = getDistinctGrupa(colisions, this.oznGrupa);
            if (isGrupaVisible || strList.size() > 1) {
                for (String dvorana : strList) {
                    this.caption[2] += (this.caption[2].isEmpty()) ? "" : ", ";
                    this.caption[2] += dvorana;
                }
            }
        }
    }

    /**
     * These helpers share one pattern. The given value comes first and duplicates are dropped
     * through List.contains, keeping first-seen order. Because the colliding list contains this
     * hour too, its own value is never added twice.
     */
    private List<Integer> getDistinctSifPred(List<Sat> colisions, int sifPred) {
        List<Integer> retList = new ArrayList<Integer>();
        retList.add(sifPred);

        for (Sat sat : colisions) {
            if (!retList.contains(sat.getSifPred())) {
                retList.add(sat.getSifPred());
            }
        }

        return retList;
    }

    private List<String> getDistinctVrNast(List<Sat> colisions, String vrNast) {
        List<String> retList = new ArrayList<String>();
        retList.add(vrNast);

        for (Sat sat : colisions) {
            if (!retList.contains(sat.getVrstaNastave())) {
                retList.add(sat.getVrstaNastave());
            }
        }

        return retList;
    }

    private List<String> getDistinctIzvodjac(List<Sat> colisions, String izvodjac) {
        List<String> retList = new ArrayList<String>();
        retList.add(izvodjac);

        for (Sat sat : colisions) {
            if (!retList.contains(sat.getNastavnik())) {
                retList.add(sat.getNastavnik());
            }
        }

        return retList;
    }

    private List<String> getDistinctDvorana(List<Sat> colisions, String dvorana) {
        List<String> retList = new ArrayList<String>();
        retList.add(dvorana);

        for (Sat sat : colisions) {
            if (!retList.contains(sat.getDvorana())) {
                retList.add(sat.getDvorana());
            }
        }

        return retList;
    }

    private List<String> getDistinctGrupa(List<Sat> colisions, String grupa) {
        List<String> retList = new ArrayList<String>();
        retList.add(grupa);

        for (Sat sat : colisions) {
            if (!retList.contains(sat.getGrupa())) {
                retList.add(sat.getGrupa());
            }
        }

        return retList;
    }

    /**
     * Clears and copies element by element, so the stored list never shares storage with the
     * caller's list.
     */
    public void setSviIzvodjaciNastave(List lista) {
        sviIzvodjaciNastave.clear();
        for (int i = 0; i < lista.size(); i++)
            sviIzvodjaciNastave.add(lista.get(i));
    }

    public List getSviIzvodjaciNastave() {
        return sviIzvodjaciNastave;
    }

    public int getBrojIzvodjacaNastave() {
        return sviIzvodjaciNastave.size();
    }

    /**
     * Day name is dayNames[xPos - 1], so days start at column 1. With MINUTES_INTERVAL 15 and
     * HOUR_SIZE_Y 4, row 5 gives hour 1 and minutes (4 - 4) * 15 = 0, that is START_HOUR+1:00
     * until START_HOUR+2:00. Outside a RasporedPanel the result is empty.
     */
    public String getTermin() {
        if (rasporedComponentContainer instanceof RasporedPanel) {
            String retString = "";
            retString = RasporedConstants.dayNames[getLayoutConstraint().xPos - 1];
            int brojSatiOdPocetka = getLayoutConstraint().yPos / (60 / RasporedConstants.MINUTES_INTERVAL);
            int brojMinutaOdPocetka = ((getLayoutConstraint().yPos - 1) - brojSatiOdPocetka * (60 / RasporedConstants.MINUTES_INTERVAL)) * RasporedConstants.MINUTES_INTERVAL;

            // Row 4 gives hour 1 and minutes (3 - 4) * 15 = -15, which this turns into 45 minutes
            // of hour 0.
            if (brojMinutaOdPocetka < 0) {
                brojMinutaOdPocetka = 60 + brojMinutaOdPocetka;
                brojSatiOdPocetka--;
            }
            brojSatiOdPocetka += RasporedConstants.START_HOUR;

            // The end is the start plus the tile's height in minutes. Only one carry into the hour
            // is applied.
            int brojMinutaKraj = brojMinutaOdPocetka + RasporedConstants.HOUR_SIZE_Y * RasporedConstants.MINUTES_INTERVAL;
            int brojSatiKraj = brojSatiOdPocetka;
            if (brojMinutaKraj >= 60) {
                brojMinutaKraj -= 60;
                brojSatiKraj++;
            }

            retString += ", " + brojSatiOdPocetka + ":" +
                    (brojMinutaOdPocetka >= 10 ? String.valueOf(brojMinutaOdPocetka) : "0" + String.valueOf(brojMinutaOdPocetka)) +
                    " - " + brojSatiKraj + ":" + (brojMinutaKraj >= 10 ? String.valueOf(brojMinutaKraj) : "0" + String.valueOf(brojMinutaKraj));

            return retString;
        }
        return "";
    }

    /**
     * Checked against the full week count first, so a complete list shows as "Svi tjedni".
     * Otherwise the weeks are joined with commas and no padding: [1, 3, 5] gives "1, 3, 5".
     */
    private String getFormattedTjedniIzvodjenja() {
        if (tjedniIzvodjenja.size() == RasporedConstants.brojTjedanaNastave)
            return "Svi tjedni";
        if (tjedniIzvodjenja.isEmpty())
            return "Nijedan tjedan";
        String retVal = "";
        for (int i = 0; i < tjedniIzvodjenja.size(); i++) {
            retVal += (i == 0) ? "" : ", ";
            retVal += tjedniIzvodjenja.get(i).toString();
        }
        return retVal;
    }

    /**
     * Scans every Sat in a RasporedPanel container. The two yPos bounds together match only the
     * same row, so the list holds the hours on the same day and slot, this one included.
     */
    public List<Sat> getColisionReservations() {
        List<Sat> lista = new ArrayList<Sat>();
        if (rasporedComponentContainer instanceof RasporedPanel) {
            for (int i = 0; i < rasporedComponentContainer.getComponentCount(); i++) {
                Component c = rasporedComponentContainer.getComponent(i);
                if (c instanceof Sat) {
                    Sat s = (Sat) c;
                    if (s.getLayoutConstraint().xPos == getLayoutConstraint().xPos &&
                            s.getLayoutConstraint().yPos >= getLayoutConstraint().yPos &&
                            s.getLayoutConstraint().yPos <= getLayoutConstraint().yPos)
                        lista.add(s);
                }
            }
            // A single match can only be this hour, so it is dropped to mean there is no
            // collision.
            if (lista.size() == 1)
                lista.clear();
        }
        return lista;
    }

    // udvostrucuje jednostruke navodnike kako bi tekst bio siguran unutar SQL literala
    private static String escapeSql(String value) {
        // A null value passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    private void displayColisionInfoFrame(List lista) {
        if (!lista.isEmpty()) {
            // The temporary table is rebuilt before every display, so each opened list holds only
            // the rows of this collision.
            initTempTable();
            for (int i = 0; i < lista.size(); i++) {
                Sat s = (Sat) lista.get(i);
                try {
                    DbStatement.executeUpdateAndRelease("INSERT INTO " + SKITMP_NAME + " VALUES ('" +
                            escapeSql(s.getPredmet()) + "', " + s.izvPred + ", " + s.kompIzvPred + ", '" + escapeSql(s.vrstaNastave) +
                            "', '" + escapeSql(s.oznGrupa) + "', '" + escapeSql(s.getDvorana()) + "', '" + escapeSql(s.getNastavnik()) + "', '" +
                            escapeSql(s.getTermin()) + "', '" + escapeSql(s.getFormattedTjedniIzvodjenja()) + "', " + s.sifRezervacija + ")");
                } catch (SQLException sqle) {
                    // A failed row is only printed and skipped, so the list frame can show fewer
                    // hours than collided.
                    System.out.println("GRESKA");
                }
            }
            BasicInternalFrame mojFrame = (BasicInternalFrame) this.getParentOfClass(RasporedFrame.class);

            // Opens the list frame as a child of the owning RasporedFrame and hands it this hour's
            // container.
            BasicInternalFrame child = mojFrame.getMainFrame().instantiateChild(SKITMP_NAME, SKITMP_TITLE, SKITMP_CLASS, mojFrame, true);
            if (child instanceof SatiKolizijaInfoTMPListaFrame) {
                SatiKolizijaInfoTMPListaForm skitmpForm = (SatiKolizijaInfoTMPListaForm) ((SatiKolizijaInfoTMPListaFrame) child).getDefaultForm();
                skitmpForm.setRasporedComponentContainer(this.rasporedComponentContainer);
            }

            // initQuery followed by confirmQuery loads the rows just inserted into the grid.
            if (child instanceof FormFrame) {
                ScreenForm sf = ((FormFrame) child).getDefaultForm();
                if (sf instanceof GridForm) {
                    ((GridForm) sf).initQuery();
                    ((GridForm) sf).confirmQuery();
                }
            }
        }
    }

    private void initTempTable() {
        try {
            // The drop error is ignored, since the table may not exist yet on first use. The
            // create that follows runs either way.
            DbStatement.executeUpdateAndRelease("DROP TABLE " + SKITMP_NAME);
        } catch (SQLException sqle) {
        }
        try {
            DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE " + SKITMP_NAME + " ( " +
                    " nazPred             NCHAR(200), " +
                    "rbrIzvedba          SMALLINT, " +
                    "rbrKompIzvPred      SMALLINT, " +
                    "oznVrNast           NCHAR(3), " +
                    "oznGrupa            NCHAR(20), " +
                    "oznDvorana          NCHAR(30), " +
                    "izvodjac \t\t     NCHAR(82), " +
                    "termin\t\t        NCHAR(30), " +
                    "tjedni \t\t        NCHAR(60), " +
                    "pKey\t\t           SERIAL" +
                    ") WITH NO LOG");
        } catch (SQLException sqle) {
            System.out.println("GRESKA");
        }
    }

    /**
     * Walks up the parent chain until a container of the given class appears. Class.isInstance is
     * false for null, so the loop returns null when it reaches the top without a match.
     */
    public Object getParentOfClass(Class parentClass) {
        Container c = getParent();
        while (!parentClass.isInstance(c)) {
            if (c == null)
                return null;
            c = c.getParent();
        }
        return c;
    }

    /**
     * The day number sent to every procedure is the layout column, the same value whose minus-one
     * index getTermin uses for the day name.
     */
    private int getRbrDan() {
        return this.getLayoutConstraint().xPos;
    }
}
