package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DbCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.List;

/**
 * Konkretna realizacija "reporta" koji uzima podatke koji se nalaze na
 * formi i zapisuje ih u datoteku u UNL formatu.
 */
public class GridFormReportUnl implements PrintProperties {

    /**
     * Apsolutna staza do datoteke.
     */
    protected String saveFilePath;

    /**
     * Referenca na glavni prozor rada.
     */
    private ClassicFormFrame frame;

    
    /**
     * Runs without a LongJobThread, so the browser opens whenever showReportWhenFinished is true.
     */
    public void createAndShowReport(String saveFilePath, String unlCodePage, String delimiter, boolean showReportWhenFinished, ClassicFormFrame frame) throws CustomException {
    	createAndShowReport(saveFilePath, unlCodePage, delimiter, showReportWhenFinished, frame, null);
    }
    
    /**
     * Kreira izvještaj, tj. datoteku u UNL formatu i onda po potrebi otvara
     * web-browser s datotekom kao argumentom.
     *
     * @param saveFilePath apsolutna staza datoteke koja ce se zapisati na disk
     * @param unlCodePage kodna stranica datoteke
     * @param delimiter delimiter polja
     * @param showReportWhenFinished ako je true, otvara se web-browser
     * @param frame glavni prozor rada
     * @param longJobThread dretva u kojoj se izvršava izrada izvještaja
     *   (što omogucava zaustavljanje)
     * @throws CustomException ako nema dohvaćenih podataka ili se dogodila
     *   pogreška pri dohvatu podataka ili radu s datotekom
     */
    public void createAndShowReport(
    		String saveFilePath,
    		String unlCodePage,
    		String delimiter,
    		boolean showReportWhenFinished,
    		ClassicFormFrame frame,
    		LongJobThread longJobThread
    		) throws CustomException {
        this.saveFilePath = saveFilePath;
        this.frame = frame;

        ClassicForm defaultForm = (ClassicForm) frame.getDefaultForm();
        // Fails early, before the target file is created or truncated.
        if (defaultForm.getTotalTupleCount() == 0) {
            throw new CustomException("Prije izrade izvještaja potrebno je dohvatiti podatke.");
        }

        File file = new File(saveFilePath);
        PrintWriter pw;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Charset.forName throws an unchecked exception for an unknown code page, which this
            // catch does not handle.
            OutputStreamWriter osw = new OutputStreamWriter(fos, Charset.forName(unlCodePage));
            // Autoflush on println only; write does not flush, so output is buffered until the
            // flush below.
            pw = new PrintWriter(osw, true);
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ie) {
                }
            }
            throw new CustomException(
                    "Datoteku " + saveFilePath + "\n"
                            + "nije moguće otvoriti za zapisivanje\n"
                            + e.toString());
        }


        // Remember the current tuple so the form can return to it in the finally block.
        int currentTupleNumber = defaultForm.getCurrentTupleNumber();
        // Display is suppressed while rows are fetched; the finally block always turns it back on.
        frame.setDisplaySuppressed(true);
        defaultForm.moveToFirstTupleForReport();

        DbCursor dbc = defaultForm.getDbCursor();

        String lineSeparator = System.getProperty("line.separator");
        int maxFields = defaultForm.getVisibleFormFields().size();
        // Row count is read once, so rows fetched later are not exported.
        int maxRows = dbc.getRowCount();

        try {
            // iteracija po slogovima
            for (int row = 0; row < maxRows; row++) {
                StringBuffer buffer = new StringBuffer();
                // fetchAbsolute is 1-based, so row 0 fetches record 1.
                dbc.fetchAbsolute(row + 1);

                // iteracija po vidljivim poljima
                List<FormField> ffields = defaultForm.getVisibleFormFields().getList();
                for (int col = 0; col < maxFields; col++) {
                    FormField ff = ffields.get(col);
                    ff.getWrapperField();
                    buffer.append(ff.getWrapperField().getString());
                    // A delimiter goes only between fields: three fields give a|b|c with no
                    // trailing delimiter.
                    if (col < maxFields - 1) {
                        buffer.append(delimiter);
                    }
                }

                // No separator after the last row, so the file does not end with a line break.
                if (row < maxRows - 1) {
                    buffer.append(lineSeparator);
                }
                pw.write(buffer.toString());
            }
        } catch (SQLException e) {
            // PrintWriter does not throw IOException, so write errors pass silently; only fetch
            // errors are reported.
            throw new CustomException("Dogodila se pogreška pri dohvatu podataka");
        } finally {
            frame.setDisplaySuppressed(false);
            defaultForm.moveToStartingTupleAfterReport(currentTupleNumber);
        }

        try {
            pw.flush();
            pw.close();
            // Closing pw already closes fos; the second close is harmless.
            fos.close();
        } catch (IOException e) {
            throw new CustomException(
                    "Dogodila se pogreška pri zatvaranju datoteke "
                            + saveFilePath + "\n" + e.toString());
        }

        // sad kad je datoteka zapisana na disk, mozda je treba i
        // otvoriti u web-browseru
        if (showReportWhenFinished) {
        	// web-browser se otvara samo ako nema dretve ili ona
        	// nije zaustavljena
        	if (longJobThread==null || !longJobThread.isStopped()) {
        		// A stopped job still leaves the file written, but the browser is not opened.
        		OSCall.startBrowser(saveFilePath);
        	}
        }
    }
}
