/*
 * Writes the tuples of a form frame to an XML file in a chosen character encoding, then can open
 * that file in a browser. createAndShowReport first requires that data has been fetched, opens the
 * writer, and writes the XML declaration. It then hands the body to the default form, starting at
 * index 0 of the frame's form list. While the body is written, the frame's display is suppressed
 * and the current tuple is put back afterwards. Write and close failures are raised as
 * CustomException with the file path in the message.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.List;

/** Tisak stabla na xml.
 */
public class MDFrameReportXml implements PrintProperties {
    protected String saveFilePath;
    private ClassicFormFrame frame;
    
    public void createAndShowReport(String saveFilePath, String xmlCodePage, boolean singleTuple, 
                                    boolean showReportWhenFinished, ClassicFormFrame frame) throws CustomException {
        // Passes a null long-job thread, so the run cannot be stopped and the browser opens
        // whenever it is asked for.
        createAndShowReport(saveFilePath, xmlCodePage, singleTuple, showReportWhenFinished, frame, null);    
    }
        
    public void createAndShowReport(String saveFilePath, String xmlCodePage, boolean singleTuple, 
                                   boolean showReportWhenFinished, ClassicFormFrame frame, LongJobThread longJobThread) throws CustomException {
          
        this.saveFilePath = saveFilePath;        
        this.frame = frame;

        ClassicForm defaultForm = (ClassicForm) frame.getDefaultForm();      
              
        // A count of zero means nothing has been fetched, so the run stops before any file is
        // created or truncated.
        if (defaultForm.getTotalTupleCount() == 0)
                throw new CustomException("Prije izrade izvještaja potrebno je dohvatiti podatke.");                               
                                                                   
        List forms = frame.getForms().getList();
        File file  = new File(saveFilePath);
        PrintWriter pw = null;
        FileOutputStream fos = null;
        try {            
            fos = new FileOutputStream(file);
            // The same encoding name is written into the XML declaration below, so the file's
            // bytes match what the header declares.
            OutputStreamWriter osw = new OutputStreamWriter(fos, Charset.forName(xmlCodePage));
            pw = new PrintWriter(osw, true);            
        } catch(IOException e) {
            if (fos != null) {
                try { fos.close(); } catch(IOException ex) {}
            }
            throw new CustomException("Datoteku "+saveFilePath+"\n"+
                                      "nije moguće otvoriti za zapisivanje\n"+e.toString());                               
        }
        
        // This must be the first output, because an XML declaration is only valid at the very
        // start of the document.
        pw.println("<?xml version=\"1.0\" encoding=\""+xmlCodePage+"\"?>");
                   
        // Saved so the form can return to the tuple the user was viewing once the run has walked
        // through the tuples.
        int currentTupleNumber = defaultForm.getCurrentTupleNumber(); 
        
        // Display is suppressed while the form moves through tuples for the report.
        frame.setDisplaySuppressed(true);
        if (!singleTuple) {
            // For all tuples the form rewinds to the first one; for a single tuple it writes from
            // the current position.
            defaultForm.moveToFirstTupleForReport();
        }
        try {
            defaultForm.writeXmlForFormTupleGroup(pw, forms, 0, singleTuple, longJobThread);
        } catch(CustomException e) {
            throw e;
        } finally {
            frame.setDisplaySuppressed(false);
            defaultForm.moveToStartingTupleAfterReport(currentTupleNumber);
        }               
                    
        // PrintWriter does not throw on I/O errors, so checkError, which also flushes, is the only
        // place write failures show up.
        if (pw.checkError())
            throw new CustomException("Dogodila se pogreška pri zapisivanju u datoteku "+saveFilePath);
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            throw new CustomException("Dogodila se pogreška pri zatvaranju datoteke "+saveFilePath+"\n"+e.toString());
        }
        
        if (showReportWhenFinished) {
            // If the user stopped the long job, the partial file is left in place and the browser
            // is not opened.
            if (longJobThread != null && longJobThread.isStopped())
                return;                                           
            OSCall.startBrowser(saveFilePath);
        }                         
    }    
}
