/*
 * Prints the oral-exam schedule for the selected, published terms of one exam group, either as a
 * public notice (type 1) or as an examiner's sheet (type 2). prirediReport reads the user's print
 * options and loads the group's subjects. It then calls dohvatiTermine once, or once per subject
 * when grouping by subject is on. dohvatiTermine first queries and measures every term's students
 * to size the name and number columns, then hands each student row to the report. onEveryRow
 * decides per row whether a subject, examiner or term heading, or a page break, comes first; the
 * student columns are static fields filled by the student cursor, and the term being printed is
 * whatever row dbc is positioned on.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;
import isvu.db.wrapper.ispit.PredIspitGrupaUsmeniWrapper;
import isvu.db.wrapper.ispit.TerminUsmeniWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ispis usmenih ispita. Postoje dva razlicita ispisa. Maksimalna duzina imena
 * i prezimena se racuna i koristi prigodom pozicioniranja pojedinih
 * polja koja se ispisuju. Za ispis se koristi ista funkcija (outputToReport)
 * za oba ispisa.
 */
public class RaspUsmeniReport extends IsvuFreeReport
{
    /**
     * Static fields that studFields binds to the student query columns; each dbcStud fetch
     * overwrites them, and being static they are shared by all instances of this report.
     * sifTerminUsmeni and ocjenaUsmeni are not among the bound columns; ocjenaUsmeni is derived
     * per row in onEveryRow.
     */
    private static IntegerField sifTerminUsmeni= new IntegerField();
    private static CharField JMBAG= new CharField();
    private static CharField imeStud= new CharField();
    private static CharField prezStud= new CharField();
    private static CharField ocjenaPismeni= new CharField();
    private static CharField ocjenaUsmeni= new CharField();
    private static CharField oznPismeni= new CharField();
    private static IntegerField sifPred= new IntegerField();
    private static CharField oslobDioIspit= new CharField();
    private static CharField ocjenaOslob= new CharField();
    /**
     * Receives a constant 0 from the type 1 query and ispit.rbrIzlaz from the type 2 query, where
     * it is printed as the number of attempts.
     */
    private static IntegerField brojIzlaz= new IntegerField();
    private static CharField mbrStudStari= new CharField();

    private WrapperField[] studFields;// polja koja se dohvacaju za studente
    private String studUpit;// upit za dohvat studenata
    private String oznPismeniIspitGrupa;// "D" ako barem jedan predmet ispitne grupe ima pismeni ispit
    private int tipReport; // 1-polaganje,2-ispitivac
    private int rbrStud; // rbr studenta u terminu
    private int rbrTermin; // rbr termina za obrazac polaganje
    private int currStud; // redni broj ispisa studenta u terminu
    private int setStud;// broj dohvacenih studenata za termin
    private IntegerField trenutniSifPred=new IntegerField(); // trenutna sifPred
    private IntegerField stariSifPred=new IntegerField();// sifPred iz proslog prolaza
    /**
     * Name and local-number column widths, already passed through gti and clamped; dohvatiTermine
     * sets them for the whole group in type 1, and ispisTermina resets them per examiner in type
     * 2.
     */
    private double maxIime;
    private double maxImbr;
    private String stariIspitivac=null; // oznaka ispitivaca iz proslog prolaza

    private Font helveticaPlain_9= new Font("Helvetica",Font.PLAIN,9);
    private Font helveticaPlain_10= new Font("Helvetica",Font.PLAIN,10);
    private Font helveticaBold_10= new Font("Helvetica",Font.BOLD,10);
    private Font helveticaBold_12= new Font("Helvetica",Font.BOLD,12);
    private Font helveticaItalic_10= new Font("Helvetica",Font.ITALIC,10);

    private TerminUsmeniWrapper terminUsmeni;
    private TerminPokazPismeniWrapper terminPokazPismeni;
    private PredIspitGrupaUsmeniWrapper predIspitGrupaUsmeni;
    private Object[] predIspitGrupaUsmeniFetchFields;

    private DbCursor dbc;// dbcursor koji je predan kao argument i sadrzi sve termine
    private DbCursor dbcStud;// cursor za dohvat studenata za termin
    private DbCursor dbcPredmet; // kursor predmeta ispitnog termina
    private Set selectedSet;// selektirani termini
    private String tekst;

    CharField danUTjednu= new CharField(); // pomocni wrapper za dan u tjednu
    private boolean ispisOcjena;
    private boolean ispisIspitivac;
    private boolean ispisLokalniMbr;
    private boolean ispis2kolone;
    private boolean ispisCrta;
    private boolean ispisPredmetGroup;
    private boolean prvaStranica;
    private String nazRepOrgJed; // prilagodeni naziv organizacijske jedinice

    /**
     * titulaMap caches examiner titles by oznOsoba, maxImeMap and maxMbrMap cache per-examiner
     * widths, and oslobMap maps a term code to its Oslob flags. maxImeList and maxMbrList hold one
     * measured int width per dbc row, in dbc order, filled by dohvatiTermine.
     */
    private Map titulaMap,maxImeMap,maxMbrMap,oslobMap;
    private List maxImeList,maxMbrList;

    // pozicije za ispis na 1 koloni
    private double pozRbr;
    /**
     * Start offsets of the single-column layout; in two-column mode the right column adds 3.35 to
     * each through pozPoc in onEveryRow. pozIme and pozOcjena follow the measured widths.
     */
    private double pozJMBAG;
    private double pozMbr;
    private double pozIme;
    private double pozOcjena;
    private DbCursor dbcOslob;// dbcursor za oslob

    /**
     * Per-term exemption flags loaded by openOslob; a value of 1 makes onEveryRow print the
     * matching OP or OU note after the term's last student.
     */
    private class Oslob{
        public Integer oslobPismeni,oslobUsmeni;

        public Oslob(Integer oslobPismeni,Integer oslobUsmeni){
            this.oslobPismeni=oslobPismeni;
            this.oslobUsmeni=oslobUsmeni;
        }
    }

    /**
     * Konstruktor
     * <p>
     * @param terminUsmeni
     *            wrapper termina usmenog ispita
     * @param dbc
     *            cursor sa svim terminima
     * @param selectedSet
     *            sifre odabranih termina
     * @param terminPokazPismeni
     *            wrapper za podatke o pokazivanju pismenog
     */

    public RaspUsmeniReport(TerminUsmeniWrapper terminUsmeni,DbCursor dbc, Set selectedSet, TerminPokazPismeniWrapper terminPokazPismeni)
    {
        super("");

        // The expand constraint attaches the rok and rok/pred rows, so each fetched subject row
        // also fills rok.oznPismeni, nazPred, kratPred and sifVU, which the print methods read;
        // subjects come sorted by name, then code.
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred");
        predIspitGrupaUsmeni= new PredIspitGrupaUsmeniWrapper(rwec);
        predIspitGrupaUsmeni.setOrderBy(new WrapperField[]{predIspitGrupaUsmeni.rok.pred.nazPred,predIspitGrupaUsmeni.sifPred},new String[]{"ASC","ASC"});
        predIspitGrupaUsmeniFetchFields= new Object[]{predIspitGrupaUsmeni,predIspitGrupaUsmeni.rok.pred,predIspitGrupaUsmeni.rok.oznPismeni};

        this.terminUsmeni=terminUsmeni;
        this.dbc=dbc;
        this.selectedSet=selectedSet;
        this.terminPokazPismeni=terminPokazPismeni;

        // The maps are created once here; prirediReport and dohvatiTermine clear them before each
        // use.
        titulaMap= new HashMap();
        maxImeMap= new HashMap();
        maxMbrMap= new HashMap();
        oslobMap= new HashMap();
    }

    /**
     * Prosljeduje trenutni red studenta u report.
     */

    public void outputToReport() throws SQLException
    {
        // Hands the student row currently fetched into the static fields to the base report's row
        // processing; dohvatiTermine calls it once per printed student after positioning dbcStud.
        super.procesRow();
    }

    /**
     * Builds the whole report for pTipReport 1 or 2 and leaves dbc on the row it was on at entry;
     * every path that does not throw returns true.
     */
    public boolean prirediReport(int pTipReport) throws SQLException
    {
        titulaMap.clear();
        maxImeMap.clear();
        maxMbrMap.clear();
        oslobMap.clear();

        tipReport = pTipReport;

        // The order must match the ten SELECT columns in prirediStudUpit one for one: the fourth
        // column, the locally converted written grade, lands in ocjenaPismeni, and the ninth lands
        // in brojIzlaz.
        studFields= new WrapperField[]{JMBAG,imeStud,prezStud,ocjenaPismeni,oznPismeni,sifPred,oslobDioIspit,
                                       ocjenaOslob,brojIzlaz,mbrStudStari};

        // Remembered because the passes below fetch every row of dbc and, for type 2, re-sort it;
        // the position is restored at the end.
        int currTermin=dbc.getCurrentPosition();
        ispisOcjena= false;
        ispisIspitivac= false;
        ispisLokalniMbr= false;
        ispis2kolone= false;
        ispisCrta= false;
        ispisPredmetGroup=false;
        prvaStranica=true;

        // Must run before getNazRepOrgJed and the subject-count checks below, which read
        // dbcPredmet or the subject row it leaves fetched; with at least one subject, that is the
        // last one in name order.
        openPredmet();

        nazRepOrgJed= getNazRepOrgJed();

        setMargin(new Margin(1.67,0.7,0.5,0.5));

        if (tipReport == 1)
        {
            // Each option counts only when its stored value is exactly "true"; any other value
            // leaves the default false.
            String valIspitivac= UserPropertyManager.getUserProperty("raspUsmeniOglasDialog.ispitivac");
            if (valIspitivac.equals("true"))
            {
                ispisIspitivac= true;
            }

            String valOcjena= UserPropertyManager.getUserProperty("raspUsmeniOglasDialog.ocjena");
            if (valOcjena.equals("true"))
            {
                ispisOcjena= true;
            }

            String valDvijeKolone= UserPropertyManager.getUserProperty("raspUsmeniOglasDialog.dvijeKolona");
            if (valDvijeKolone.equals("true"))
            {
                ispis2kolone= true;
            }

            String valIspisLokalniMbr= UserPropertyManager.getUserProperty("raspUsmeniOglasDialog.lokalniMbr");
            if (valIspisLokalniMbr.equals("true"))
            {
                ispisLokalniMbr= true;
            }

            // Grouping by subject is considered only when the exam group has more than one
            // subject; with one subject the flat layout is used whatever the setting.
            ispisPredmetGroup=false;
            if (dbcPredmet.getRowCount()>1){
                String valPredmetGroup= UserPropertyManager.getUserProperty("raspUsmeniOglasDialog.predmetGroup");
                if (valPredmetGroup.equals("true"))
                {
                    ispisPredmetGroup= true;
                }
            }
        } else if (tipReport == 2)
        {
            // The examiner sheet always shows grades and examiners and never uses two columns;
            // only the local number, separator lines and subject grouping come from its dialog
            // settings.
            ispisOcjena= true;
            ispisIspitivac= true;
            ispisLokalniMbr= false;

            String valIspisLokalniMbr= UserPropertyManager.getUserProperty("raspUsmeniIspitivacDialog.lokalniMbr");
            if (valIspisLokalniMbr.equals("true"))
            {
                ispisLokalniMbr= true;
            }

            String valIspisCrta= UserPropertyManager.getUserProperty("raspUsmeniIspitivacDialog.crta");
            if (valIspisCrta.equals("true"))
            {
                ispisCrta= true;
            }

            ispisPredmetGroup=false;
            if (dbcPredmet.getRowCount()>1){
                String valPredmetGroup= UserPropertyManager.getUserProperty("raspUsmeniIspitivacDialog.predmetGroup");
                if (valPredmetGroup.equals("true"))
                {
                    ispisPredmetGroup= true;
                }
            }

            // novi kriterij sortiranja dbcursora
            List newSortList=new ArrayList();
            List newDirectionList=new ArrayList();

            // Sorting by examiner, then date and start time, keeps each examiner's terms
            // consecutive, which the examiner comparison in onEveryRow relies on. It also happens
            // before dohvatiTermine, so the width lists follow the row order that
            // getMaxIimeStudIspitivac indexes.
            newSortList.add(terminUsmeni.oznOsoba);
            newSortList.add(terminUsmeni.datumIspit);
            newSortList.add(terminUsmeni.satIspitOd);

            newDirectionList.add("ASC");
            newDirectionList.add("ASC");
            newDirectionList.add("ASC");

            dbc.sortCursor(newSortList, newDirectionList);

            // procitaj unaprijed oslobodenja za pismeni i usmeni po terminima
            openOslob();
        }

        definirajHeader();

        // While trenutniSifPred is null, prirediStudUpit adds no subject filter, so the flat
        // layout gets all students of each term; in grouped mode every term is queried again once
        // per subject.
        trenutniSifPred.setNull();
        stariSifPred.setNull();

        if (!ispisPredmetGroup){
            dohvatiTermine();
        }else{
            // Each pass positions dbcPredmet on one subject, which also sets the
            // predIspitGrupaUsmeni values that ispisPredmeta prints. Afterwards stariSifPred holds
            // that subject, so the next subject's first term is seen as a change.
            for (int i=1;i<=dbcPredmet.getRowCount();i++){
                dbcPredmet.fetchAbsolute(i);

                trenutniSifPred.setValue(predIspitGrupaUsmeni.sifPred.getValue());
                dohvatiTermine();
                stariSifPred.setValue(trenutniSifPred.getValue());
            }
        }

        finishReport();

        // originalno sortiranje za dbcursor
        if (tipReport == 2){
            // Restores the sort order defined by the wrapper's own order fields, undoing the
            // examiner sort above.
            dbc.sortCursor(terminUsmeni.orderByWrapperFields,terminUsmeni.orderBySortDirection);
        }

        // Both passes and the sort move dbc; this puts it back on the term it held at entry.
        dbc.fetchAbsolute(currTermin);

        return true;
    }

    private void dohvatiTermine() throws SQLException{
        // Clearing per call matters in grouped mode: titles and widths cached by examiner for the
        // previous subject would otherwise be reused, although the width lists are rebuilt below.
        titulaMap.clear();
        maxImeMap.clear();
        maxMbrMap.clear();

        ArrayList studDbcList=new ArrayList();
        maxImeList=new ArrayList();
        maxMbrList=new ArrayList();
        // rbrTermin restarts at 1 on every call, so in grouped mode group numbers and the
        // first-term test in onEveryRow restart for each subject.
        setStud = 0;
        currStud = 0;
        rbrTermin=1;

        // Widths below are measured with this font, the same one the student lines are printed in.
        setFont(helveticaPlain_10, 11, 2);
        // First pass: one cursor and one pair of widths per dbc row, so index i-1 in studDbcList,
        // maxImeList and maxMbrList always refers to dbc row i. Unpublished and unselected terms
        // get an empty cursor and zero widths to keep that alignment.
        for (int i = 1; i <= dbc.getRowCount(); i++)
        {
            dbc.fetchAbsolute(i);

            dbcStud= new DbCursor();
            // najveca sirina imena i mbr-a u terminu
            int maxPime=0;
            int maxPmbr=0;

            if (!terminUsmeni.objavRaspUsmeni.getString().equals("D"))
            {
                // termin koji nije objavljen dobiva prazan cursor
                studDbcList.add(dbcStud);
                maxImeList.add(new Integer(maxPime));
                maxMbrList.add(new Integer(maxPmbr));
            }else if (selectedSet.contains(terminUsmeni.sifTerminUsmeni.getInteger())
                      && terminUsmeni.objavRaspUsmeni.getString().equals("D"))
            {
                // odabrani i objavljeni termin - dohvati njegove studente
                prirediStudUpit();
                dbcStud.openAndRelease(studUpit, studFields);

                studDbcList.add(dbcStud);

                // izracunaj najvecu sirinu imena i mbr-a studenata termina
                for (int j=1; j<=dbcStud.getRowCount(); j++)
                {
                    dbcStud.fetchAbsolute(j);

                    // Measures "surname, name" as onEveryRow prints it; the larger of the running
                    // maximum and this row's width is kept.
                    int pomPime = StringWrapping.getStringWidth(prezStud.getString(), font)
                                  + StringWrapping.getStringWidth(imeStud.getString(),font)
                                  + StringWrapping.getStringWidth(", ",font);

                    if (maxPime < pomPime)
                    {
                        maxPime = pomPime;
                    }

                    int pomPmbr;
                    // Type 1 prints the local number in parentheses and type 2 prints it bare, so
                    // the measured text matches the printed one.
                    if (tipReport == 1)
                    {
                        // stavljaju se zagrade za Lokalni mbr.
                        pomPmbr= StringWrapping.getStringWidth("("+mbrStudStari.getString()+")", font);
                    }else{
                        pomPmbr= StringWrapping.getStringWidth(mbrStudStari.getString(), font);
                    }

                    if (maxPmbr < pomPmbr)
                    {
                        maxPmbr = pomPmbr;
                    }
                }

                maxImeList.add(new Integer(maxPime));
                maxMbrList.add(new Integer(maxPmbr));
            } else
            // objavljeni termini koji nisu odabrani nece imati studente
            {
                studDbcList.add(dbcStud);
                maxImeList.add(new Integer(maxPime));
                maxMbrList.add(new Integer(maxPmbr));
            }
        }// kraj petlje po terminima

        // za obrazac polaganja sirine se racunaju za cijelu ispitnu grupu
        if (tipReport == 1)
        {
            // Type 1 sizes the columns once, from the widest name and number in any term, so every
            // term's table lines up. The name is capped at 4.55, or at 3.55 with a local-number
            // column whose own width stays between 0.8 and 2.0; two columns cap the name at 1.74.
            maxIime= getMaxIimeIspitGrupa();
            maxImbr=getMaxImbrIspitGrupa();

            if (maxIime > 4.55)
            {
                maxIime = 4.55;
            }

            if (ispisLokalniMbr)
            {
                if (maxIime > 3.55)
                {
                    maxIime = 3.55;
                }

                if (maxImbr > 2.0)
                {
                    maxImbr = 2.0;
                } else if (maxImbr < 0.8)
                {
                    maxImbr = 0.8;
                }
            }

            if (ispis2kolone)
            {
                if (maxIime > 1.74)
                {
                    maxIime = 1.74;
                }
            }
        }

        // With local numbers, maxImbr 0.8 and maxIime 3.55, the name starts at 1.20 + 0.8 + 0.2 =
        // 2.2 and the grade at 2.2 + 3.55 + 0.15 = 5.9. Without local numbers and with maxIime
        // 4.55, the grade also lands at 1.20 + 4.55 + 0.15 = 5.9. In type 2 these values are
        // provisional.
        pozRbr=0.0;
        pozJMBAG=0.36;
        pozMbr=1.20;
        if (ispisLokalniMbr){
            pozIme=pozMbr+maxImbr+0.2;
        }else{
            pozIme=pozMbr;
        }
        pozOcjena=pozIme+maxIime+0.15;

        // Second pass: prints the students of each selected, published term that has any, using
        // the cursor the first pass built for the same row.
        for (int i = 1; i <= dbc.getRowCount(); i++)
        {
            dbc.fetchAbsolute(i);

            if (terminUsmeni.objavRaspUsmeni.getString().equals("D")
                && selectedSet.contains(terminUsmeni.sifTerminUsmeni.getInteger())
                && terminUsmeni.objavRaspUsmeni.getString().equals("D"))
            {
                dbcStud= (DbCursor) studDbcList.get(i-1);
                setStud= dbcStud.getRowCount();
                if (setStud!=0){
                    if (ispis2kolone)
                    // jedini tip rasporeda koji ima 2 kolone je obrazac polaganje;
                    // studenti se numeriraju okomito (prvo lijeva pa desna kolona),
                    // a ispisuju red po red
                    {
                        // With setStud 5, pola is 3 and rbrStud runs 1, 4, 2, 5, 3; then 6 ends
                        // the loop, so lines read (1,4), (2,5), (3). With 4 students, pola 2 gives
                        // 1, 3, 2, 4; the next left index would be 3, which exceeds pola, so
                        // rbrStud jumps to setStud + 1 to stop.
                        int pola=(setStud+1)/2;

                        rbrStud=1;
                        currStud=0;
                        while (rbrStud<(setStud+1))
                        {
                            int jump=rbrStud;
                            currStud++;
                            dbcStud.fetchAbsolute(jump);
                            outputToReport();

                            if (rbrStud<=pola)
                            {
                                // na desnu kolonu
                                rbrStud=rbrStud+pola;
                            }else
                            {
                                // slijedi sljedeci red lijeve kolone
                                rbrStud=rbrStud-pola+1;
                                if (rbrStud>pola)
                                {
                                    rbrStud=setStud+1;
                                }
                            }
                        }
                    }else
                    {
                        // Single column: students print in query order, and rbrStud equals
                        // currStud.
                        rbrStud=1;
                        currStud=0;
                        while (rbrStud<setStud+1)
                        {
                            int jump=rbrStud;
                            currStud++;
                            dbcStud.fetchAbsolute(jump);
                            outputToReport();
                            rbrStud++;
                        }
                    }

                    // rbrTermin predstavlja broj grupe
                    rbrTermin++;

                    // Recorded only after the term's rows, so while a term prints, stariIspitivac
                    // and stariSifPred still hold the previously printed term's values, which
                    // onEveryRow compares against.
                    stariIspitivac=terminUsmeni.oznOsoba.getString();

                    stariSifPred.setValue(trenutniSifPred.getValue());
                }
            }
        }
    }

    /**
     * Priprema upit za dohvat studenata trenutnog termina.
     */
    public void prirediStudUpit()
    {
        // The wrappers are only used for their table names in the FROM clause.
        IspitWrapper ispitWrapper= new IspitWrapper();
        StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();

        // obrazac ispitivaca dohvaca i broj izlazaka
        if (tipReport == 1)
        {
            // Joins each scheduled student to the person, to the exam registration for the same
            // subject and term date, to its rok by date, subject and kind of term, and to the
            // enrolment of the exam's study. Grades pass through vratiLokalnuOcjenu with the
            // institution's unit code, and the column order must stay aligned with studFields.
            studUpit= "SELECT studRaspUsmeni.JMBAG, "
                      + "studOP.imeStud, "
                      + "studOP.prezStud, "
                      + " vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, " + Globals.temUstanova.sifOrgJed.getValue() + ")" + ", "
                      + "rok.oznPismeni, "
                      + "studRaspUsmeni.sifPred, "
                      + " getOslobDioIspit(studRaspUsmeni.sifPred, studRaspUsmeni.JMBAG, studRaspUsmeni.datumRok), "
                      + " vratiLokalnuOcjenu(getOcjenaOslobDioIspit(studRaspUsmeni.sifPred, studRaspUsmeni.JMBAG, studRaspUsmeni.datumRok), " + Globals.temUstanova.sifOrgJed.getValue() + ")" + ", "
                      + "0 " + ", "
                      + "studVUOP.mbrStudStari"
                      + " FROM studRaspUsmeni, studOP, "
                      + studVUOPWrapper.getTableSelectName() + " studVUOP, " + ispitWrapper.getTableSelectName()
                      + " ispit, " + ispitWrapper.rok.getTableSelectName()
                      + " rok WHERE studRaspUsmeni.JMBAG = studOP.JMBAG"
                      + " AND studRaspUsmeni.JMBAG = ispit.JMBAG"
                      + " AND studRaspUsmeni.sifPred = ispit.sifPred"
                      + " AND studRaspUsmeni.datumRok = ispit.datumRok"
                      + " AND studOP.JMBAG = studVUOP.JMBAG"
                      + " AND studVUOP.sifVU = ispit.sifVU"
                      + " AND ispit.datumRok = rok.datumRok"
                      + " AND ispit.sifPred = rok.sifPred"
                      + " AND ispit.oznVrstaRok = rok.oznVrstaRok"

                      + " AND studRaspUsmeni.sifTerminUsmeni = " + terminUsmeni.sifTerminUsmeni.getQuotedFormatted();

            // Set only in grouped mode; it restricts the term's students to the subject being
            // printed.
            if (!trenutniSifPred.isNull())
            {
                studUpit=studUpit+" AND studRaspUsmeni.sifPred = "+trenutniSifPred.getQuotedFormatted() ;
            }

            // Surname, then name, then JMBAG as a tie-break decides the numbers that rbrStud gives
            // students.
            studUpit=studUpit+" ORDER BY "
                      + "studOP.prezStud, "
                      + "studOP.imeStud, "
                      + "studRaspUsmeni.JMBAG";
        } else
        {
            studUpit= "SELECT studRaspUsmeni.JMBAG, "
                      + "studOP.imeStud, "
                      + "studOP.prezStud, "
                      + " vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, " + Globals.temUstanova.sifOrgJed.getValue() + ")" + ", "
                      + "rok.oznPismeni, "
                      + "studRaspUsmeni.sifPred, "
                      + " getOslobDioIspit(studRaspUsmeni.sifPred, studRaspUsmeni.JMBAG, studRaspUsmeni.datumRok), "
                      + " vratiLokalnuOcjenu(getOcjenaOslobDioIspit(studRaspUsmeni.sifPred, studRaspUsmeni.JMBAG, studRaspUsmeni.datumRok), " + Globals.temUstanova.sifOrgJed.getValue() + ")" + ", "
                      + " ispit.rbrIzlaz, "
                      + "studVUOP.mbrStudStari"
                      + " FROM studRaspUsmeni, studOP, "
                      + studVUOPWrapper.getTableSelectName() + " studVUOP, " + ispitWrapper.getTableSelectName()
                      + " ispit, " + ispitWrapper.rok.getTableSelectName()
                      + " rok WHERE studRaspUsmeni.JMBAG = studOP.JMBAG"
                      + " AND studRaspUsmeni.JMBAG = ispit.JMBAG"
                      + " AND studRaspUsmeni.sifPred = ispit.sifPred"
                      + " AND studRaspUsmeni.datumRok = ispit.datumRok"
                      + " AND ispit.datumRok = rok.datumRok"
                      + " AND ispit.sifPred = rok.sifPred"
                      + " AND ispit.oznVrstaRok = rok.oznVrstaRok"

                      + " AND studOP.JMBAG = studVUOP.JMBAG"
                      + " AND studVUOP.sifVU = ispit.sifVU"

                      + " AND studRaspUsmeni.sifTerminUsmeni = " + terminUsmeni.sifTerminUsmeni.getQuotedFormatted();

            if (!trenutniSifPred.isNull())
            {
                studUpit=studUpit+" AND studRaspUsmeni.sifPred = "+trenutniSifPred.getQuotedFormatted() ;
            }
            studUpit=studUpit+" ORDER BY "
                      + "studOP.prezStud, "
                      + "studOP.imeStud, "
                      + "studRaspUsmeni.JMBAG";
        }
    }

    /**
     * Definira zaglavlje reporta
     */
    private void definirajHeader()
    {
        // Everything added between the two setHeaderPrinting calls forms the header: the parent
        // unit and page counter, then the institution and today's date, then the adjusted unit
        // name and the title.
        setHeaderPrinting(true);
        setFont(helveticaPlain_10);

        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        addHeaderText("Stranica {P}/{N}");
        addHeaderNewline(1);

        // naziv ustanove
        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.nazOrgJed.getString());

        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        // The date is taken once, when the header is defined.
        String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
        addHeaderText(datum + " ");
        addHeaderNewline(1);
        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(nazRepOrgJed);
        addHeaderNewline(2);

        setCurrentAlignment(2);
        setFont(helveticaBold_12);

        if (tipReport == 1)
        {
            addHeaderText("Raspored za usmeni ispit");
        } else
        {
            addHeaderText("Usmeni ispit");
        }
        println();

        setHeaderPrinting(false);
    }

    /**
     * Otvori cursor za predmet
     */
    public void openPredmet() throws SQLException
    {
        // Loads every subject of the exam group of the term dbc currently points at, so dbc's
        // position when prirediReport starts decides the group.
        dbcPredmet = new DbCursor();

        predIspitGrupaUsmeni.clearQbeStrings();
        predIspitGrupaUsmeni.sifIspitGrupa.setQbeString(terminUsmeni.sifIspitGrupa.getString());
        dbcPredmet.openAndRelease(predIspitGrupaUsmeni.getQBEManager().makeQuery(
            predIspitGrupaUsmeniFetchFields, true), predIspitGrupaUsmeniFetchFields);

        // Becomes "D" if any subject's rok has a written part, otherwise stays "N"; it picks the
        // type 2 column heading and decides when an oral-exempt grade appears in the no-written
        // layout.
        oznPismeniIspitGrupa= "N";
        for (int i= 1; i <= dbcPredmet.getRowCount(); i++){
            dbcPredmet.fetchAbsolute(i);
            if (predIspitGrupaUsmeni.rok.oznPismeni.getValue().equals("D"))
            {
                oznPismeniIspitGrupa= "D";
            }
        }
    }

    /**
     * Ispis predmeta
     */
    public void ispisPredmeta() throws SQLException
    {
        // Flat mode lists every subject and leaves dbcPredmet on the last one; grouped mode prints
        // only the subject prirediReport positioned it on.
        setFont(helveticaBold_10, 11, 2);

        if (!ispisPredmetGroup){
            // ispisuju se svi predmeti ispitne grupe
            for (int i= 1; i <= dbcPredmet.getRowCount(); i++)
            {
                dbcPredmet.fetchAbsolute(i);

                // The heading uses the term date of the first subject row and is printed once,
                // before the list.
                if (i==1){
                    tekst = "Usmeni ispit za rok "+ predIspitGrupaUsmeni.datumRok.getFormatted() + ". iz predmeta";
                    println(tekst);
                    println();
                }

                String predKratSif;
                if (predIspitGrupaUsmeni.rok.pred.kratPred.isNull())
                {
                    predKratSif= "";
                } else
                {
                    predKratSif= ", " + predIspitGrupaUsmeni.rok.pred.kratPred.getString();
                }

                // Each line reads as the name, an optional ", short name", then the code in
                // parentheses, for example "Name, ABB (17)".
                printcol(10, predIspitGrupaUsmeni.rok.pred.nazPred.getString()+predKratSif
                         + " ("+predIspitGrupaUsmeni.sifPred.getValue()+")", 70, 1);
                println();
            }
        }else{
            // samo trenutni predmet
            tekst = "Usmeni ispit za rok "+ predIspitGrupaUsmeni.datumRok.getFormatted() + ". iz predmeta";
            println(tekst);
            println();

            String predKratSif;
            if (predIspitGrupaUsmeni.rok.pred.kratPred.isNull())
            {
                predKratSif= "";
            } else
            {
                predKratSif= ", " + predIspitGrupaUsmeni.rok.pred.kratPred.getString();
            }

            printcol(10, predIspitGrupaUsmeni.rok.pred.nazPred.getString()+predKratSif
                     + " ("+predIspitGrupaUsmeni.sifPred.getValue()+")", 70, 1);
            println();
        }

        // Only the public notice continues with the sentence saying the exam will be held
        // according to the schedule below.
        if (tipReport != 2)
        {
            println();
            println("održat će se prema sljedećem rasporedu: ");
        }

        // Restores the body font so the following output is not bold.
        setFont(helveticaPlain_10, 11, 2);
    }

    /**
     * Ispis termina
     */
    public void ispisTermina() throws SQLException
    {
        // Prints one term's heading from the dbc row currently fetched: the date with the day
        // name, the start time, then the place.
        setFont(helveticaBold_10, 12, 1);
        println();
        setLineSpacing(2);
        needLines(5);

        // datum, sat i mjesto
        tekst= "Dana "
               + terminUsmeni.datumIspit.getFormatted() + ". ("
               + Utilities.getDayName(terminUsmeni.datumIspit.getDate(),false,false) + ") "
               + " u " + terminUsmeni.satIspitOd.getFormatted() + " sati";
        // A hall code wins; without one, the free-text place is used, and the street is appended
        // whenever the hall row has one.
        if (!terminUsmeni.dvorana.oznDvorana.isNull()){
           tekst=tekst+", dvorana "+terminUsmeni.dvorana.oznDvorana.getValue();
        }else{
           tekst=tekst+", "+terminUsmeni.opisMjestoUsmeni.getValue();
        }
        if (!terminUsmeni.dvorana.ulicaBr.isNull()){
           tekst=tekst+" ("+terminUsmeni.dvorana.ulicaBr.getValue()+")";
        }
        tekst=tekst+".";
        println(tekst);

        // The notice names the examiner with title when that option is on; otherwise it numbers
        // the term as a group using rbrTermin.
        if (tipReport == 1){
            if (ispisIspitivac)
            {
                tekst= "Ispitivač: "+ getOsobaTitula(terminUsmeni.oznOsoba, predIspitGrupaUsmeni.rok.pred.sifVU);
            }else{
                tekst= "Grupa "+rbrTermin;
            }
            println(tekst);
        }

        // linija
        println(0.05, 4097);

        // obrazac ispitivaca: sirine kolona po ispitivacu i zaglavlje tablice
        if (tipReport == 2)
        {
            // Type 2 widths come from all selected, published terms of this examiner; the name is
            // clamped between 2.0 and 3.5 and the local number to at least 0.8. With local
            // numbers, maxImbr 0.8 and maxIime 2.0, the name sits at 2.2, the grade at 4.35, and
            // the grade heading at 3.65.
            maxIime= getMaxIimeStudIspitivac(terminUsmeni.oznOsoba.getString());
            maxImbr= getMaxImbrStudIspitivac(terminUsmeni.oznOsoba.getString());

            if (maxIime > 3.5){
                maxIime= 3.5;
            }else if (maxIime<2.0){ // ne smije biti premala kolona za ime
                maxIime=2.0;
            }

            if (maxImbr<0.8){
                maxImbr= 0.8;
            }

            if (ispisLokalniMbr)
            {
                pozIme=pozMbr+maxImbr+0.2;
            }else{
                pozIme=pozMbr;
            }
            pozOcjena=pozIme+maxIime+0.15;

            setFont(helveticaPlain_10, 11, 2);
            printpos(pozJMBAG,"JMBAG",6.00,1);
            printpos(pozIme,"Student" ,10.00,1);

            if (ispisLokalniMbr){
                printpos(pozMbr,"Lokalni mbr.");
            }

            String zagTekst;
            // The heading shows the written-grade column only when some subject of the group has a
            // written part.
            if (oznPismeniIspitGrupa.equals("D")){
                zagTekst=  "Ocjena: pismeni; usmeni (broj izlazaka)";
            }else{
                zagTekst= "Ocjena: usmeni (broj izlazaka)";
            }
            printpos(pozOcjena-0.7,zagTekst,40.0,1);
            println();

            setFont(helveticaBold_10, 11, 2);

            // linija
            println(0.05, 4097);
        }
    }

    /**
     * Prints the name and title of the examiner of the term dbc is on, looked up against the sifVU
     * of the subject row dbcPredmet is on.
     */
    public void ispisIspitivaca() throws SQLException{
        setFont(helveticaBold_10, 11, 2);
        println();
        println(getOsobaTitula(terminUsmeni.oznOsoba, predIspitGrupaUsmeni.rok.pred.sifVU));
    }

    /**
     * Titles are cached by the formatted oznOsoba alone; a missing or empty cached value triggers
     * a new IsvuFunctions lookup, so an empty title is fetched again each time.
     */
    public String getOsobaTitula(CharField oznOsoba,IntegerField sifUstanova) throws SQLException{
        String titula;

        titula=(String)titulaMap.get(oznOsoba.getFormatted());
        if (titula==null || titula.equals("")){
            titula=IsvuFunctions.getOsobaTitula(oznOsoba,sifUstanova);
            titulaMap.put(oznOsoba.getFormatted(),titula);
        }
        return titula;
    }

    /**
     * Prints one student from the static fields last filled by dbcStud, first adding any subject,
     * examiner or term heading that the row starts. currStud 1 marks the first student of a term;
     * subject and examiner changes are found by comparing with stariSifPred and stariIspitivac.
     */
    public void onEveryRow() throws SQLException
    {
        String prezIme;
        double pozPoc=0.0; // pocetna pozicija
        
        // A student exempt from the written part who has no written grade is shown with the
        // exemption grade instead.
        if (oslobDioIspit.getString().equals("P") && ocjenaPismeni.isNull() && !ocjenaOslob.isNull()){
            ocjenaPismeni.setValue(ocjenaOslob.getValue());
        }

        // Reset on every row because the field is static and would otherwise keep the previous
        // student's value; it is filled only for students exempt from the oral part.
        ocjenaUsmeni.setNull();

        if (oslobDioIspit.getString().equals("U")){
            ocjenaUsmeni.setValue(ocjenaOslob.getValue());
        }

        // Two-column layout, reachable only in type 1: headings precede a term's first student,
        // and later terms request about half the student count in lines plus one, since two
        // students share a line.
        if (ispis2kolone){
            if (!ispisPredmetGroup){
                if (currStud==1){
                    if (rbrTermin==1){
                        ispisPredmeta();
                        ispisTermina();
                    }else{
                        needLines(setStud/2 + 1);
                        println();
                        ispisTermina();
                    }
                }

                // Odd print positions go to the left column and even ones to the right, 3.35
                // further in.
                if (currStud%2==1){
                    pozPoc=0.0;
                }else{
                    pozPoc=3.35;
                }
            }else{
                // In grouped mode a different subject starts a new page, except the very first
                // subject, which prvaStranica tracks.
                if (currStud==1){
                    if (!trenutniSifPred.getValue().equals(stariSifPred.getValue())){
                        // novi predmet na novoj stranici, osim na prvoj
                        if (!prvaStranica){
                            skipToTopOfPage();
                        }
                        prvaStranica=false;

                        ispisPredmeta();
                        ispisTermina();
                    }else{
                        needLines(setStud/2 + 1);
                        println();

                        ispisTermina();
                    }
                }

                if (currStud%2==1){
                    pozPoc=0.0;
                }else{
                    pozPoc=3.35;
                }
            }
        }else if (tipReport==1){
            if (!ispisPredmetGroup){
                if (currStud==1){
                    if (rbrTermin==1){
                        ispisPredmeta();
                        ispisTermina();

                        // The block of setStud + 3 lines is requested only for terms of at most 50
                        // students; a 60-student term makes no such request.
                        if (setStud <= 50){
                            needLines(setStud + 3);
                        }
                    }else{
                        println();

                        // Later terms request room for all their students plus five lines before
                        // their heading, whatever their size.
                        needLines(setStud+5);
                        ispisTermina();
                    }
                }
            }else{
                if (currStud==1){
                    if (!trenutniSifPred.getValue().equals(stariSifPred.getValue())){
                        // novi predmet na novoj stranici, osim na prvoj
                        if (!prvaStranica){
                            skipToTopOfPage();
                        }
                        prvaStranica=false;

                        ispisPredmeta();
                        ispisTermina();

                        if (setStud <= 50){
                            needLines(setStud + 3);
                        }
                    }else{
                        println();

                        needLines(setStud+5);
                        ispisTermina();
                    }
                }
            }
        }else if (tipReport==2){
            // A term whose examiner differs from the previously printed term's, or has none, opens
            // a new page (not before the first) with subject and examiner headings. Every term
            // then gets its own heading and table header.
            if (currStud==1){
                if (!ispisPredmetGroup){
                    // novi ispitivac na novoj stranici
                    if (!terminUsmeni.oznOsoba.getValue().equals(stariIspitivac) || terminUsmeni.oznOsoba.isNull()){
                        if (rbrTermin>1){
                            skipToTopOfPage();
                        }
                        ispisPredmeta();
                        ispisIspitivaca();
                    }
                }else{
                    // novi predmet ili novi ispitivac na novoj stranici
                    if (!trenutniSifPred.getValue().equals(stariSifPred.getValue()) ||
                        !terminUsmeni.oznOsoba.getValue().equals(stariIspitivac) || terminUsmeni.oznOsoba.isNull()){
                        // ako nije prva stranica
                        if (!prvaStranica){
                            skipToTopOfPage();
                        }
                        prvaStranica=false;

                        ispisPredmeta();
                        ispisIspitivaca();
                    }
                }
                ispisTermina();
            }
        }

        // Builds "surname, name", the same text whose width dohvatiTermine measured.
        prezIme=prezStud.getValue()+ ", " +imeStud.getValue();

        // ispis studenta
        setFont(helveticaPlain_10, 11, 2);
        if (tipReport == 1)
        {
            // rbrStud, not currStud, is printed, so in two columns the numbers run down each
            // column while printing goes across.
            printpos(pozPoc+pozRbr,rbrStud + ". ", 0.34,4);
            printpos(pozPoc+pozJMBAG,JMBAG);
            // The local number is printed in parentheses, and only when present.
            if (ispisLokalniMbr && !mbrStudStari.isNull())
            {
                printpos(pozPoc+pozMbr,"(" + mbrStudStari.getValue() + ")", maxImbr+0.1,1);
            }
            printpos(pozPoc+pozIme,prezIme, maxIime + 0.1, 1);

            // The written grade appears only for subjects with a written part, as "(-)" when there
            // is none yet.
            if (ispisOcjena && oznPismeni.getString().equals("D"))
            {
                if (!ocjenaPismeni.isNull())
                {
                    printpos(pozPoc+pozOcjena, "(" +  ocjenaPismeni.getString() + ")");
                } else
                {
                    printpos(pozPoc+pozOcjena, "(-)");
                }
            }

            // In two columns a line ends after the right-hand student, or after the term's last
            // student when that student is in the left column.
            if (ispis2kolone)
            {
                if (currStud%2 == 0 || currStud==setStud)
                {
                    println();
                }
            } else
            {
                println();
            }
        } else if (tipReport == 2){
            // With separator lines, each student takes two lines: the entry and the rule below it.
            if (ispisCrta){
                needLines(2);
            }

            printpos(pozPoc+pozRbr,rbrStud + ". ", 0.34,4);
            printpos(pozPoc+pozJMBAG,JMBAG);

            if (ispisLokalniMbr)
            {
                printpos(pozPoc+pozMbr,mbrStudStari.getValue(), maxImbr + 0.1 , 1);
            }
            printpos(pozPoc+pozIme,prezIme, maxIime + 0.1, 1);
            if (oznPismeni.getString().equals("D"))
            {
                if (!ocjenaPismeni.isNull())
                {
                    printpos(pozPoc+pozOcjena, "(" + ocjenaPismeni.getString() + ")",4.00,1);
                } else
                {
                    printpos(pozPoc+pozOcjena, "(-)",4.00,1);
                }

                // After the written grade come empty parentheses for the oral grade, the number of
                // attempts in parentheses, then OP, OU or a blank from getStudOP.
                printpos(pozPoc+pozOcjena + 0.5,"(    )        (" + brojIzlaz.getValue() + ")     " + getStudOP(), 25.0,1);

                // For a student exempt from the oral part, the known oral grade is printed at a
                // small offset from the grade position.
                if (!ocjenaUsmeni.isNull() && getStudOP() =="OU")
                {
                    printpos(pozPoc+pozOcjena + 0.32,"(" + ocjenaUsmeni.getString() + ")",25.0,1);
                }
            } else
            {
                printpos(pozPoc+pozOcjena,"(    )        (" + brojIzlaz.getValue() + ")     " + getStudOP(), 25.0,1);

                // Without a written part, an oral-exempt student's grade is printed only when no
                // subject of the group has a written part.
                if (!ocjenaUsmeni.isNull() && getStudOP() == "OU" && oznPismeniIspitGrupa.equals("N"))
                {
                    printpos(pozPoc+pozOcjena -0.17,"(" + ocjenaUsmeni.getString() + ")",25.0,1);
                }
            }

            println();

            if (ispisCrta){
                // linija
                println(0.05, 4097);
            }

            // nakon zadnjeg studenta termina ispisi napomenu o oslobodenjima
            if (setStud==currStud){
                setFont(helveticaPlain_9);
                println();
                // The flags come from openOslob, which loaded one entry per selected, published
                // term before printing started.
                Oslob imaOslob=(Oslob)oslobMap.get(terminUsmeni.sifTerminUsmeni.getInteger());

                // "NAPOMENA: " is printed once if either flag is 1, followed by one wrapped
                // sentence for each kind of exemption present.
                if (imaOslob.oslobPismeni==1 || imaOslob.oslobUsmeni==1 ){
                    print("NAPOMENA: ");
                }
                if (imaOslob.oslobPismeni==1){
                    printWrapped("Studenti s oznakom OP su oslobođeni pismenog dijela ispita.", 0.9, 7.0);
                }
                if (imaOslob.oslobUsmeni==1){
                    printWrapped("Studenti s oznakom OU su oslobođeni usmenog dijela ispita.", 0.9, 7.0);
                }
                setFont(helveticaPlain_10, 11, 2);
            }
        }
    }

    public void afterLastRow() throws SQLException
    {
        // For the public notice only, and only when the viewing term has an exam group, adds a
        // paragraph on when and where written papers can be seen. samoNegativne "D" limits it to
        // failed papers; the place follows the same hall, free-text and street rules as
        // ispisTermina.
        if (tipReport == 1 && !terminPokazPismeni.sifIspitGrupa.isNull()) // samo ako postoji termin za pokazivanje pismenog
        {
            if (terminPokazPismeni.samoNegativne.getString().equals("D"))
            {
                tekst= "Negativne zadaće";
            } else
            {
                tekst= "Zadaće";
            }
            tekst=tekst+" se mogu pogledati dana "+ terminPokazPismeni.datumPokaz.getFormatted()
                       + ". (" + Utilities.getDayName(terminPokazPismeni.datumPokaz.getDate(),false,false) + ") "
                       + " u " + terminPokazPismeni.satPokaz.getFormatted() + " sati";

            if (!terminPokazPismeni.dvorana.oznDvorana.isNull())
            {
                tekst= tekst+", dvorana "+terminPokazPismeni.dvorana.oznDvorana.getValue();
            } else
            {
                tekst= tekst+", "+terminPokazPismeni.opisMjestoPokaz.getValue();
            }

            if (!terminPokazPismeni.dvorana.ulicaBr.isNull())
            {
                tekst= tekst+" ("+terminPokazPismeni.dvorana.ulicaBr.getValue()+")";
            }

            tekst= tekst+".";

            println();println();
            printWrapped(tekst.toString(), 0.0, 6.70);
        }
    }

    /**
     * Najveca sirina imena i prezimena za sve termine ispitne grupe.
     */
    public double getMaxIimeIspitGrupa() throws SQLException
    {
        // Takes the largest value in maxImeList, whose zeros from unselected terms never win over
        // a real width; an empty list yields gti(0).
        int maxIme = 0;
        int maxImeGrupa= 0;

        for (int i=0;i<maxImeList.size();i++){
            maxIme=((Integer)maxImeList.get(i)).intValue();
            if (maxIme > maxImeGrupa)
            {
                maxImeGrupa = maxIme;
            }
        }

        return gti(maxImeGrupa);
    }

    /**
     * Does the same as getMaxIimeIspitGrupa, for the local-number widths.
     */
    public double getMaxImbrIspitGrupa() throws SQLException
    {
        int maxMbr = 0;
        int maxMbrGrupa= 0;

        for (int i=0;i<maxMbrList.size();i++){
            maxMbr=((Integer)maxMbrList.get(i));
            if (maxMbr > maxMbrGrupa)
            {
                maxMbrGrupa = maxMbr;
            }
        }
        return gti(maxMbrGrupa);
    }

    /**
     * Computes once per examiner, then caches, the largest name width among that examiner's
     * selected, published terms; index i-1 relies on maxImeList following dbc order. If rows 2 and
     * 5 belong to the examiner with widths 120 and 150, 150 is cached.
     */
    public double getMaxIimeStudIspitivac(String p_oznOsoba) throws SQLException
    {
        int maxIme = 0;
        int maxImeIspitivac=0;

        Integer pomMaxImeIspitivac=(Integer)maxImeMap.get(p_oznOsoba);

        if (pomMaxImeIspitivac==null){
            // najveca sirina imena za sve termine ispitivaca
            int current=dbc.getCurrentPosition();
            for (int i=1;i<=dbc.getRowCount();i++){
                dbc.fetchAbsolute(i);
                if (selectedSet.contains(terminUsmeni.sifTerminUsmeni.getInteger())
                    && terminUsmeni.objavRaspUsmeni.getString().equals("D")
                    && terminUsmeni.oznOsoba.getString().equals(p_oznOsoba))
                {
                    maxIme=((Integer)maxImeList.get(i-1)).intValue();
                    if (maxIme >= maxImeIspitivac)
                    {
                        maxImeIspitivac = maxIme;
                    }
                }
            }
            // vrati na current poziciju
            dbc.fetchAbsolute(current);
            maxImeMap.put(p_oznOsoba,new Integer(maxImeIspitivac));
        }else{
            maxImeIspitivac=pomMaxImeIspitivac.intValue();
        }

        return gti(maxImeIspitivac);
    }

    /**
     * Local-number counterpart of getMaxIimeStudIspitivac, cached in maxMbrMap.
     */
    public double getMaxImbrStudIspitivac(String p_oznOsoba) throws SQLException
    {
        int maxMbr = 0;
        int maxMbrIspitivac=0;

        Integer pomMaxMbrIspitivac=(Integer)maxMbrMap.get(p_oznOsoba);

        if (pomMaxMbrIspitivac==null){
            // najveca sirina mbr-a za sve termine ispitivaca
            int current=dbc.getCurrentPosition();
            for (int i=1;i<=dbc.getRowCount();i++){
                dbc.fetchAbsolute(i);
                if (selectedSet.contains(terminUsmeni.sifTerminUsmeni.getInteger())
                    && terminUsmeni.objavRaspUsmeni.getString().equals("D")
                    && terminUsmeni.oznOsoba.getString().equals(p_oznOsoba))
                {
                    maxMbr=((Integer)maxMbrList.get(i-1)).intValue();
                    if (maxMbr >= maxMbrIspitivac)
                    {
                        maxMbrIspitivac = maxMbr;
                    }
                }
            }
            // vrati na current poziciju
            dbc.fetchAbsolute(current);
            maxMbrMap.put(p_oznOsoba,new Integer(maxMbrIspitivac));
        }else{
            maxMbrIspitivac=pomMaxMbrIspitivac.intValue();
        }

        return gti(maxMbrIspitivac);
    }

    /**
     * Oznaka oslobodenja studenta: OP, OU ili prazno.
     */
    public String getStudOP(){
        // P means exempt from the written part and U from the oral part, matching the notes
        // onEveryRow prints.
        if (oslobDioIspit.getValue().equals("P")){
            return "OP";
        }else if (oslobDioIspit.getValue().equals("U")){
            return "OU";
        }else{
            return " ";
        }
    }

    /**
     * Loads, in one query, the two exemption flags of every selected, published term into
     * oslobMap; the term codes are first gathered into the comma-separated IN list.
     */
    public void openOslob() throws SQLException{
        String terminStr="";

        // Saved and restored so that collecting the codes leaves dbc where it was.
        int current=dbc.getCurrentPosition();

        for (int i=1;i<=dbc.getRowCount();i++){
            dbc.fetchAbsolute(i);

            if (selectedSet.contains(terminUsmeni.sifTerminUsmeni.getInteger())
                                          && terminUsmeni.objavRaspUsmeni.getString().equals("D"))
            {
                if (terminStr!=""){
                    terminStr=terminStr+", "+terminUsmeni.sifTerminUsmeni.getQuotedFormatted();
                }else{
                    terminStr=terminUsmeni.sifTerminUsmeni.getQuotedFormatted();
                }
            }
        }
        // vrati na current poziciju
        dbc.fetchAbsolute(current);

        dbcOslob = new DbCursor();
        // For each listed term, imaOslobDioIspitTerminUsmeni is called once for the written part
        // ('P') and once for the oral part ('U').
        String upit="SELECT sifTerminUsmeni, imaOslobDioIspitTerminUsmeni(sifTerminUsmeni, 'P'), imaOslobDioIspitTerminUsmeni(sifTerminUsmeni, 'U')"
                    + " FROM terminUsmeni WHERE sifTerminUsmeni IN ("+terminStr+")";

        IntegerField sifTermin= new IntegerField();
        IntegerField oslobP= new IntegerField();
        IntegerField oslobU= new IntegerField();

        dbcOslob.openAndRelease(upit, new WrapperField[]{sifTermin
                                                         ,oslobP
                                                         ,oslobU});

        for (int i=1;i<=dbcOslob.getRowCount();i++){
            dbcOslob.fetchAbsolute(i);
            // Keyed by term code, which onEveryRow uses to look up the flags after a term's last
            // student.
            oslobMap.put(sifTermin.getValue(),new Oslob(oslobP.getInteger(),oslobU.getInteger()));
        }
    }

    /**
     * Runs the getNazRepOrgJed procedure for the subject predIspitGrupaUsmeni is on and returns
     * the name from its second result column; the code in the first column is not used. The name
     * goes on the header's third line.
     */
    public String getNazRepOrgJed() throws SQLException
    {
        CharField nazRepOrgJed= new CharField();
        IntegerField sifRepOrgJed= new IntegerField();

        String upit= "EXECUTE PROCEDURE getNazRepOrgJed ("+predIspitGrupaUsmeni.sifPred.getValue()+")";
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRepOrgJed, nazRepOrgJed});

        return nazRepOrgJed.getString();
    }
}
