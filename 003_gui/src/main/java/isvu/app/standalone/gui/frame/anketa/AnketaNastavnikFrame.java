/*
 * Hosts the AnketaNastavnik form, its list frame binding and an Ispis toolbar menu that builds a
 * report, either as a PDF opened through OSCall.startBrowser or as an XML file. A print action
 * goes from executeCustomAction to pripremaIspis. That method asks for the XML path when needed,
 * stages the current record or every fetched record into a temporary table through
 * anketaNastavnikHelper, and restores the cursor. It then starts a LongJobDialog whose job
 * refreshes the table statistics and calls ispis. Print actions need the form in FSA.DATA, and the
 * temporary table must be filled before the job starts.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.anketa.AnketaNastavnikForm;

import java.sql.SQLException;

public class AnketaNastavnikFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {


    /**
     * These are the name, title and frame class that init passes to bindList to attach the list
     * frame for this form.
     */
    public final static String ANKETANASTAVNIK_LISTA_NAME    = "anketaNastavnik_lista";
    public final static String ANKETANASTAVNIK_LISTA_TITLE   = "Lista-Anketa za nastavnika";
    public final static String ANKETANASTAVNIK_LISTA_CLASS   = "isvu.app.standalone.gui.frame.anketa.AnketaNastavnikListaFrame";

    // -- Akcije na razini podmenija -- /
    public final static String ISPIS = "Ispis";

    public final static String ISPIS_ODABRANOG_PDF   = "Ispis PDF izvješća za prikazani zapis";
    public final static String ISPIS_SVIH_PDF        = "Ispis PDF izvješća za sve dohvaćene zapise";

    public final static String ISPIS_ODABRANOG_XML   = "Ispis XML dokumenta za prikazani zapis";
    public final static String ISPIS_SVIH_XML        = "Ispis XML dokumenta za sve dohvaćene zapise";

    // -- Konstante vlastitog managementa -- //
    private final static String XML_ANKETA_NASTAVNIK_PATH = "AnketaNastavnikFrame.xmlAnketaNastavnikPath" ;

	/** Forma AnketaNastavnik */
	protected isvu.app.standalone.gui.form.anketa.AnketaNastavnikForm anketaNastavnikForm ;


    // -- Privatni atributi -- //

    // helper za rad s anketama
    private isvu.util.anketa.AnketaNastavnikHelper anketaNastavnikHelper =
        new isvu.util.anketa.AnketaNastavnikHelper(
                hr.fer.zpm.db.util.DbManager.getDefaultToolkit(),
                hr.fer.zpm.db.util.DbManager.getDefaultConnection()
                );

	/**
	 * The form must be built here before anything reads anketaNastavnikForm, because
	 * isActionPermittedByFrame and pripremaIspis both dereference it.
	 */
	protected void init() {

        // kreiraj formu
		anketaNastavnikForm = new AnketaNastavnikForm(this);
		this.addForm(anketaNastavnikForm);
		this.addFrameComponent(anketaNastavnikForm);
        bindList(ANKETANASTAVNIK_LISTA_NAME, ANKETANASTAVNIK_LISTA_TITLE, ANKETANASTAVNIK_LISTA_CLASS);

	}

    // dodajemo vlastite podakcije unutar akcije Ispis
    public void addCustomToolbarButtons() {
        // A separator divides the two PDF items from the two XML items, and each item's text is
        // one of the ISPIS_ constants.
        addCustomToolbarMenuButton(
                new hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton(ISPIS),
                new javax.swing.JComponent[] {
                        new javax.swing.JMenuItem(ISPIS_ODABRANOG_PDF),
                        new javax.swing.JMenuItem(ISPIS_SVIH_PDF),
                        new javax.swing.JSeparator(),
                        new javax.swing.JMenuItem(ISPIS_ODABRANOG_XML),
                        new javax.swing.JMenuItem(ISPIS_SVIH_XML)
                 }
                );
    }

    // ispis je dopušten samo u stanju DATA forme
    protected boolean isActionPermittedByFrame(String action) {
        // Every print action is refused unless the form is in FSA.DATA; all other actions fall
        // through to the parent check.
        if (
                (action.equals(ISPIS_ODABRANOG_PDF) ||
                 action.equals(ISPIS_SVIH_PDF) ||
                 action.equals(ISPIS_ODABRANOG_XML) ||
                 action.equals(ISPIS_SVIH_XML))
                 &&
                 anketaNastavnikForm.getFsaState() != FSA.DATA
           ) {
            return false;
        }
        return super.isActionPermittedByFrame(action);
    }

    // izvršava podakcije unutar akcije Ispis
    public void executeCustomAction(String action) {
        // Only the four print labels are handled; this override ignores any other action string.
        if (action.equals(ISPIS_ODABRANOG_PDF) ||
            action.equals(ISPIS_ODABRANOG_XML) ||
            action.equals(ISPIS_SVIH_PDF) ||
            action.equals(ISPIS_SVIH_XML)
           ) {
            // Both flags come straight from the label. For ISPIS_SVIH_XML, pdf is false and
            // samoJedan is false, so every fetched record is staged and the result is written to
            // an XML file.
            boolean pdf = (
                    action.equals(ISPIS_ODABRANOG_PDF) ||
                    action.equals(ISPIS_SVIH_PDF)
                    )
                    ;
            boolean samoJedan = (
                    action.equals(ISPIS_ODABRANOG_PDF) ||
                    action.equals(ISPIS_ODABRANOG_XML)
                    )
                    ;

            pripremaIspis(samoJedan, pdf);
        }
    }

    /**
     * All cursor and wrapper access happens here, before the job is started. The job receives only
     * final copies of the flags, the survey code and the path.
     */
    public void pripremaIspis(boolean samoJedan, boolean pdf) {

        String xmlPath = null;

        // za XML ispis traži lokaciju file-a
        if (!pdf) {
            xmlPath = this.getXmlFilePath();
            // Cancelling the chooser ends the print at this point, before the temporary table is
            // created or the cursor moves.
            if (xmlPath == null) return;
        }

        // ispituj je li tekuća anketa ista za sve dohvaćene zapise
        hr.fer.zpm.db.wrapper.DbCursor dbc = this.anketaNastavnikForm.getDbCursor();
        isvu.db.wrapper.anketa.AnketaNastavnikWrapper anketaNastavnik =
            (isvu.db.wrapper.anketa.AnketaNastavnikWrapper)this.anketaNastavnikForm.getWrapper();

        // The position is saved because the all-records loop moves the cursor over every row, and
        // the finally block returns to it.
        int tekuci = dbc.getCurrentPosition();
        // The temporary table is created on every print before any insert. The job later runs
        // UPDATE STATISTICS on tmpanketanast, so all inserts have to finish before the job starts.
        try {

            // kreiraj privremenu tabelu
            anketaNastavnikHelper.createTmpAnketaNastTable();

            // In single mode, the key fields of the record already shown in the wrapper are
            // inserted as they are, with no cursor movement.
            if (samoJedan) {
                // ako se radi samo o tekućoj jednoj anketi
                anketaNastavnikHelper.insertIntoTmpAnketaNastTable(
                        anketaNastavnik.sifAnketa,
                        anketaNastavnik.sifOrgJed,
                        anketaNastavnik.akGodina,
                        anketaNastavnik.oznElustNast,
                        anketaNastavnik.rbrElUstNast,
                        anketaNastavnik.oznOsoba
                        );
            }

            else {
                // ako se radi o svim dohvaćenim anketama
                int sifAnketaEtalon = anketaNastavnik.sifAnketa.getIntValue();
                // Rows go from 1 to getRowCount for fetchAbsolute, and sifAnketa is read again
                // from the same wrapper after each fetch. The reference code is the one from the
                // record shown before the loop.
                for(int i = 1; i <= dbc.getRowCount(); i++) {
                    dbc.fetchAbsolute(i);
                    if (sifAnketaEtalon != anketaNastavnik.sifAnketa.getIntValue()) {
                        // Suppose the shown record has sifAnketa 7 and the rows are 7, 7, 9. Rows
                        // 1 and 2 are inserted, row 3 throws before its insert, and no job is
                        // started.
                        throw new hr.fer.zpm.common.CustomException(
                                  "U slučaju kada se izvješće izrađuje za sve dohvaćene zapise,\n" +
                                  "svi dohvaćeni zapisi moraju imati jednaku šifru ankete.\n\n" +
                                  "Uputa: uz sada postavljene uvjete za dohvat, dodajte uvjet na\n"+
                                  "podatak Šifra ankete.\n");
                    }
                    else {
                        sifAnketaEtalon = anketaNastavnik.sifAnketa.getIntValue();
                    }

                    // fetchRest is called on each row before its key fields are inserted, just as
                    // in the restore step below.
                    anketaNastavnik.fetchRest();

                    anketaNastavnikHelper.insertIntoTmpAnketaNastTable(
                            anketaNastavnik.sifAnketa,
                            anketaNastavnik.sifOrgJed,
                            anketaNastavnik.akGodina,
                            anketaNastavnik.oznElustNast,
                            anketaNastavnik.rbrElUstNast,
                            anketaNastavnik.oznOsoba
                            );

                }

            }
        }
        catch (SQLException e) {
            // SQL errors are shown through DbManager.interpret and the print stops, but the
            // finally block still restores the cursor.
            MessageDialog.error(this, hr.fer.zpm.db.util.DbManager.interpret(e));
            return;
        }
        catch (hr.fer.zpm.common.CustomException e) {
            // A mixed survey code ends the print with the message built above.
            MessageDialog.error(this, e.getMessage());
            return;
        }
        finally {
            // finally runs on success and after either catch, so the form always goes back to the
            // saved row. The wrapper takes that row's primary key from the cursor and is fetched
            // again.
            this.setDefaultCursor();
            // vrati na tekući zapis
            try {
                dbc.fetchAbsolute(tekuci);
                anketaNastavnik.setPrimKey(dbc.getCurrentRow());
                anketaNastavnik.fetchRest();
            }
            catch (SQLException e) {
                // A failure while restoring is only reported; on the success path the job is still
                // started afterwards.
                MessageDialog.error(this, hr.fer.zpm.db.util.DbManager.interpret(e));
            }
        }

        // xmlPath is assigned twice, so the anonymous job cannot capture it directly, and these
        // final copies give the job fixed values. The survey code is read after the restore, from
        // the record shown again.
        final boolean finalSamoJedan = samoJedan;
        final boolean finalPdf = pdf;
        final int finalSifAnketa = anketaNastavnik.sifAnketa.getIntValue();
        final String finalXmlPath = xmlPath;

        hr.fer.zpm.app.standalone.gui.dialog.LongJobThread job = new hr.fer.zpm.app.standalone.gui.dialog.LongJobThread() {

            public void run() {
                // Statistics on tmpanketanast are refreshed inside the job, after the inserts
                // above and before ispis builds the report.
                try {
                    // ažuriranje statistike privremene tabele
                    hr.fer.zpm.db.wrapper.DbStatement.executeUpdateAndRelease("UPDATE STATISTICS HIGH FOR TABLE tmpanketanast");

                    AnketaNastavnikFrame.this.ispis(finalSifAnketa, finalSamoJedan, finalPdf, finalXmlPath);
                }
                catch (hr.fer.zpm.common.CustomException e) {
                    // The job does not show errors itself. It stores them on dialog as result -1
                    // with the exception as the result object, and super.run() is called after the
                    // try in every case.
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                catch (SQLException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                super.run();
            }
        };

        // The dialog gets getMainFrame() and this frame. messageOK has an empty body, so nothing
        // extra happens there for this job.
        hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog d =
            new hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog(getMainFrame(), this, "Izrada izvještaja", null, 0) {
                public void messageOK() {
                }
            };
        d.setJob(job);
        d.startJob();

    }

    // izrađuje izvješće kao PDF ili ga sprema kao XML
    public void ispis(int sifAnketa, boolean samoJedan, boolean pdf, String xmlPath)
    throws java.sql.SQLException, hr.fer.zpm.common.CustomException {

        // ispis throws instead of showing dialogs, and the job catches both CustomException and
        // SQLException. The XML document is built from the default toolkit and connection alone,
        // with no record keys passed in.
        hr.fer.zpm.db.util.DatabaseToolkit toolkit = hr.fer.zpm.db.util.DbManager.getDefaultToolkit();
        java.sql.Connection dbConnection = hr.fer.zpm.db.util.DbManager.getDefaultConnection();
        org.w3c.dom.Document xmlData =
            isvu.util.xml.anketa.pojedinacninastavnik.Ankete.createReport(toolkit, dbConnection);

        // XML u PDF
        if (pdf) {

            // stvori temp. file
            java.io.File pdfTempFile = null;
            String pdfTempFileName = null;

            try {
                // The temp file only provides a unique path. deleteOnExit marks it for removal
                // when the JVM exits, long after the path has been handed to the browser.
                pdfTempFile = java.io.File.createTempFile("anketa", ".pdf");
                pdfTempFileName = pdfTempFile.getAbsolutePath();
                pdfTempFile.deleteOnExit();
            }
            catch (java.io.IOException e) {
                // I/O failures are wrapped in CustomException with the cause text, so the job's
                // catch reports them like any other print error.
                throw new hr.fer.zpm.common.CustomException("Ulazno/izlazna pogreška pri kreiranju imena PDF datoteke:\n" + e.toString());
            }
            java.io.OutputStream fos;
            try {
                fos = new java.io.FileOutputStream(pdfTempFileName);
            }
            catch (java.io.IOException e) {
                throw new hr.fer.zpm.common.CustomException("Ulazno/izlazna pogreška pri otvaranju PDF datoteke:\n" + e.toString());
            }

            // stvori PDF
            isvu.db.wrapper.anketa.AnketaNastavnikWrapper anketaNastavnik =
                    (isvu.db.wrapper.anketa.AnketaNastavnikWrapper)anketaNastavnikForm.getWrapper();
            // The PDF keys are read from the form's wrapper when ispis runs, which means they
            // belong to the record restored in pripremaIspis.
            anketaNastavnikHelper.createPdfFromXml(
                    anketaNastavnik.sifAnketa.getIntValue(),
                    anketaNastavnik.sifOrgJed.getInteger(),
                    anketaNastavnik.akGodina.getShort(),
                    anketaNastavnik.oznElustNast.getString(),
                    anketaNastavnik.rbrElUstNast.getShort(),
                    anketaNastavnik.oznOsoba.getString(),
                    xmlData,
                    fos);

            // startaj pretraživač s generiranim PDF-om
            hr.fer.zpm.app.standalone.gui.util.OSCall.startBrowser(pdfTempFileName);
        }

        // XML u file
        else {

            // spremi XML dokument u odabranu datoteku
            try {
                // Both encoding names are passed to XMLServices, and an IOException or a
                // TransformerException becomes a CustomException.
                hr.fer.zpm.xml.XMLServices.saveXMLDocument(xmlData, xmlPath, "cp1250", "windows-1250");
            }
            catch (java.io.IOException e) {
                throw new hr.fer.zpm.common.CustomException("Ulazno/izlazna pogreška pri pisanju u XML datoteku:\n" + e.toString());
            }
            catch (javax.xml.transform.TransformerException e) {
                throw new hr.fer.zpm.common.CustomException("Pogreška transformacije pri pisanju u XML datoteku:\n" + e.toString());
            }

        }
    }

    /**
     * Opens an XmlFileChooser in the folder of the last stored path and returns the chosen path.
     * It returns null when the dialog ends any other way than with APPROVE_OPTION.
     */
    private String getXmlFilePath() {

        String saveFilePath = hr.fer.zpm.app.standalone.UserPropertyManager.getUserProperty(XML_ANKETA_NASTAVNIK_PATH);

        java.io.File file = new java.io.File(saveFilePath);
        // Only the parent folder of the stored path is used to start the chooser.
        java.io.File dir = file.getParentFile();
        hr.fer.zpm.app.standalone.gui.util.XmlFileChooser xfc = new hr.fer.zpm.app.standalone.gui.util.XmlFileChooser(dir);

        xfc.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
        xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
        xfc.setApproveButtonToolTipText("XML dokument zapiši u datoteku");
        int returnVal = xfc.showDialog(this, "Spremi");

        if (returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            String newFilePath = xfc.getSelectedFile().getPath();
            // The new path is stored before returning, so the next XML print starts in this
            // folder.
            hr.fer.zpm.app.standalone.UserPropertyManager.setUserProperty(XML_ANKETA_NASTAVNIK_PATH, newFilePath);
            return newFilePath;
        }
        else {
            return null;
        }
    }

}
