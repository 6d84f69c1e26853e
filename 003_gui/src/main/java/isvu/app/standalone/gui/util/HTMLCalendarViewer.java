/*
 * Shows a generated calendar in a read-only HTML pane. setCalendarParameters runs an HtmlCalendar
 * on a background LongJobThread, which writes a CSS file and an HTML file to the temp path and
 * rewrites the HTML with repair. The job then installs the CSS as the HTMLEditorKit stylesheet,
 * and the progress dialog's messageOK loads the page into this viewer. Clicking a non-frame link
 * generates a day page for the value at the end of the link and opens it in a nested viewer of the
 * same class. cancel puts back the stylesheet captured when the viewer was built.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;

import isvu.util.HtmlCalendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.text.html.StyleSheet;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

/**
 * Dijalog koji se koristi za prikaz kalendara u HTML obliku.
 */

public class HTMLCalendarViewer extends BasicDialog {
    /**
     * This pane displays every page. The hyperlink listener attached in init drives the day
     * drill-down.
     */
    protected JEditorPane editorPane;
    
    /**
     * Only the background job in setCalendarParameters assigns this field. The link handler reads
     * it, so a viewer can generate day pages only after that job has run on it.
     */
    protected HtmlCalendar calendar;
    /**
     * Holds the kit stylesheet as it stood when this viewer was built; cancel reinstates it.
     */
    protected StyleSheet defaultCss;
    
    /**
     * The progress dialog is centred on this component. The day drill-down passes the parent
     * viewer here.
     */
    protected Component centerComponent;
    
    /**
     * Stvara novi dijalog sa danim imenom.
     * @param title naslov dijaloga
     */
    public HTMLCalendarViewer(Frame parent, Component centerComponent, String title) {
        super(parent, title);
        this.centerComponent = centerComponent;
        init();
    }
    
    /**
     * Does the same setup as the Frame constructor for a dialog owner. The day drill-down uses it
     * with this viewer as both owner and centre component.
     */
    public HTMLCalendarViewer(Dialog parent, Component centerComponent, String title) {
        super(parent, title);
        this.centerComponent = centerComponent;
        init();
    }
    
    /**
     * Builds the pane, wires link handling, captures the current stylesheet and places the scroll
     * pane in fieldPanel. finishAdd is called only after fieldPanel holds its content.
     */
    private void init() {
        editorPane = new JEditorPane();
        editorPane.setEditable(false);
        editorPane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only activation events are handled, so enter and exit events do nothing.
                // Frame-targeted links go to the document, and every other link is treated as a
                // day link.
                if (e.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
                    if (e instanceof HTMLFrameHyperlinkEvent) {
                        ((HTMLDocument) editorPane.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
                    } else {
                        try {
                            // U URL-u je na kraju parametar s kalendarskim datumom, pa ga
                            // samo iscupamo odatle
                            String link = e.getURL().toString();
                            // Takes everything after the last '='. For a link ending in "=X" the
                            // value is X and the page is written to X.htm in the temp path. With
                            // no '=' present, lastIndexOf gives -1 and the whole URL is taken.
                            String datum = link.substring(link.lastIndexOf("=")+1, link.length());
                            String dayFilename = PropertyManager.getTempPath(datum+".htm");
                            OutputStream day = new FileOutputStream(dayFilename);
                            // The stream is closed before repair, because repair reopens the same
                            // file to read and then overwrite it.
                            calendar.generateDay(datum, day);
                            day.close();
                            repair(dayFilename);
                            // The new viewer is owned by and centred on this one. Its init
                            // captures the stylesheet in force now, which is the calendar CSS, so
                            // closing it restores that and leaves this viewer's styling intact.
                            HTMLCalendarViewer newViewer = new HTMLCalendarViewer(HTMLCalendarViewer.this, HTMLCalendarViewer.this, "Dan");
                            newViewer.setSize(300,400);
                            newViewer.setLocation(GUIApplicationContext.getCenteredOnParent(newViewer, HTMLCalendarViewer.this));
                            newViewer.showLocalPage(dayFilename);
                            newViewer.setVisible(true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any failure while building the day page, including temp-file I/O, is
                            // reported over this viewer instead of leaving the listener.
                            displayError(HTMLCalendarViewer.this, ex.getMessage());
                        }
                    }
                }
            }
        });
        
        // Spremamo si ugradjena pravila HTMLa da ih mozemo restorati
        // nakon zatvaranja prozora (restoraju se u cancel(..)-u)
        defaultCss = new HTMLEditorKit().getStyleSheet();
        
        JScrollPane scroll = new JScrollPane(editorPane);
        
        fieldPanel.setLayout(new BorderLayout());
        fieldPanel.add(scroll, BorderLayout.CENTER);
        
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        
        finishAdd();
    }
    
    /**
     * HTMLEditorKit keeps one stylesheet shared by all kit instances, so this reset affects every
     * HTML pane, not only this one. It happens before super.cancel().
     */
    public void cancel() {
        // Restoriraj ugradjeni CSS HTMLa
        if (defaultCss!=null)
            new HTMLEditorKit().setStyleSheet(defaultCss);
        super.cancel();
    }
    
    /**
     * Generates the calendar for one institution and academic year off the UI thread, then shows
     * it. The job installs the CSS before the dialog's messageOK loads kalendar.htm, so the page
     * is parsed with the calendar rules in place.
     */
    public void setCalendarParameters(final Integer sifVU, final Short akGod) {
        final String cssFilename = PropertyManager.getTempPath("kalendar.css");
        final String htmlFilename = PropertyManager.getTempPath("kalendar.htm");
        
        LongJobThread job = new LongJobThread() {
            public void run() {
                try {
                    // For akGod = N the range is "1.10.N." to "30.9.(N+1).". The expression
                    // shortValue()+1 is int arithmetic, so N = 32767 gives 32768 and does not
                    // wrap.
                    calendar = new HtmlCalendar(sifVU.toString(), "1.10."+akGod.toString()+".", "30.9."+String.valueOf(akGod.shortValue()+1)+".");
                    StyleSheet calendarCss = new StyleSheet();
                    
                    // Data is fetched before the day-type map is read and before any output is
                    // generated.
                    calendar.fetchXml();
                    // Ukljuci sve vrste dana
                    Map newMap = new  HashMap();
                    Map vrdanMap = calendar.getAllVrDan();
                    
                    Iterator it = vrdanMap.keySet().iterator();
                    while (it.hasNext()) {
                        // Every key from getAllVrDan is mapped to TRUE, so all day types are
                        // selected for the generated calendar.
                        newMap.put(it.next(), new Boolean(true));
                    }
                    
                    calendar.setOdabraneVrDan(newMap);
                    
                    // Generiraj stil i kalendar
                    OutputStream css = new FileOutputStream(cssFilename); 
                    OutputStream html = new FileOutputStream(htmlFilename);
                    calendar.generateCss(css);
                    calendar.generateCalendar(html);
                    // Both streams are closed before repair rewrites the HTML and before the CSS
                    // file is read back, so both see complete files.
                    css.close();
                    html.close();
                    repair(htmlFilename);
                    
                    // The generated CSS file is parsed into calendarCss with a null base URL.
                    Reader r = new BufferedReader(new FileReader(cssFilename));
                    calendarCss.loadRules(r, null);
                    r.close();
                    
                    // Makni sve sto je do sada bilo u CSS-u od HTMLa
                    new HTMLEditorKit().setStyleSheet(calendarCss);
                    
                    // A result of 0 marks success. Each caught checked exception instead sets -1
                    // and passes the exception as the result object. super.run() follows in all of
                    // these cases.
                    dialog.setResult(0);
                } catch (CustomException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (TransformerConfigurationException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (TransformerException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (ParserConfigurationException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (SAXException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (IOException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (SQLException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                super.run();
            }
        };
        
        
        // The progress dialog is parented to the application's default frame and centred on
        // centerComponent. messageOK is overridden to load the generated page into this viewer,
        // and load failures are reported over the dialog's parent.
        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(),
                centerComponent,
                "Generiranje kalendara u HTML obliku", 
                null,
                0) {
            public void messageOK() {
                try {
                    HTMLCalendarViewer.this.showLocalPage(htmlFilename);
                } catch (IOException e) {
                    e.printStackTrace();
                    displayError(getParent(), e.getMessage());
                }
            }
        };
        // The job is attached before startJob runs it.
        d.setJob(job);
        d.startJob();
    }
    
    /**
     * Prikazuje gresku.
     */
    private void displayError(Component parent, String message) {
        MessageDialog.error(parent, "Dogodila se pogre\u0161ka pri prikazivanju kalendara:\n\n"+message, "Pogre\u0161ka pri otvaranju HTML dokumenta");
    }
    
    /**
     * Postavlja lokalnu stranicu.
     */
    public void showLocalPage(String htmlFile) throws MalformedURLException, IOException {
        showPage(new URL("file:///"+transformSlashes(htmlFile)));
    }
    
    /**
     * Postavlja stranicu sa zadanog URL-a.
     */
    public void showPage(String htmlFile) throws MalformedURLException, IOException {
        // The string must already be a complete URL, because it is not treated as a file path.
        showPage(new URL(htmlFile));
    }
    
    /**
     * Postavlja stranicu na zadani URL.
     */
    public void showPage(URL url) throws IOException {
        // Loading problems reach the caller as IOException.
        editorPane.setPage(url);
    }
    
    /**
     * Zamjenjuje obrnute kose crte u putanji obicnima, tako da npr. putanja
     * 'c:\jaks\fsdf.html' postaje 'c:/jaks/fsdf.html'.
     */
    private static String transformSlashes(String s) {
        StringBuffer sb = new StringBuffer(s);
        for (int i=0; i<sb.length(); i++)
            if (sb.charAt(i)=='\\')
                sb.setCharAt(i, '/');
        
        return sb.toString();
    }
    
    /**
     * Zamjenjuje HTML entitete &amp;scaron; i &amp;Scaron; u datoteci UTF-8 zapisom slova š i Š.
     * @param filename
     * @throws IOException
     */
    private void repair(String filename) throws IOException {
        // Reads the file in a single read sized by available(). A file reported as empty is left
        // untouched. All three buffers have the input's length, which is enough because each
        // replacement is shorter than its pattern.
        FileInputStream fis = new FileInputStream(filename);
        int len = fis.available();
        if (len>0) {
            byte[] ulaz = new byte[len];
            byte[] izlaz = new byte[len];
            byte[] izlaz2 = new byte[len];
            
            fis.read(ulaz);
            fis.close();
            
            byte[] pattern1 = {38,115,99,97,114,111,110,59}; // &scaron;
            byte[] replacement1 = {-59, -95}; // š u UTF-8
            // The first pass writes into izlaz and returns the bytes it saved.
            int diff1 = replace(ulaz, izlaz, pattern1, replacement1);
            
            byte[] pattern2 = {38,83,99,97,114,111,110,59}; // &Scaron;
            byte[] replacement2 = {-59, -96}; // Š u UTF-8
            // The second pass scans all of izlaz, including the diff1 tail bytes the first pass
            // never wrote. Those bytes stay zero, cannot match pattern2 and are copied through,
            // then the write below drops them together with this pass's own tail.
            int diff2 = replace(izlaz, izlaz2, pattern2, replacement2);
            
            FileOutputStream osw = new FileOutputStream(filename);
            
            // Each replacement saves 6 bytes, so the unused tail is cut off. E.g. two "&scaron;"
            // and one "&Scaron;" in 100 bytes leave 82 bytes written.
            osw.write(izlaz2, 0, izlaz2.length-diff1-diff2);
            
            osw.close();
        }
    }
    
    /**
     * Copies ulaz to izlaz, writing replacement wherever pattern starts; i walks the input and j
     * the output. The replacement is shorter, so j stays at or behind i and a same-length izlaz
     * never overflows. It returns i-j, the bytes saved: an 8-byte pattern replaced by 2 bytes
     * three times returns 18.
     */
    private int replace(byte[] ulaz, byte[] izlaz, byte[] pattern, byte[] replacement) {
        int i=0;
        int j=0;
        while (i<ulaz.length) {
            if (patternMatches(ulaz, i, pattern)) {
                copyReplacement(izlaz, j, replacement);

                // preskoci uzorak na ulazu i zamjenu na izlazu
                i+=pattern.length;
                j+=replacement.length;
            } else {
                izlaz[j] = ulaz[i];
                i++;
                j++;
            }
        }
        
        return i-j;
    }
    
    /**
     * Writes replacement into izlaz from pos. Callers keep pos+replacement.length within izlaz.
     */
    private void copyReplacement(byte[] izlaz, int pos, byte[] replacement) {
        int i=pos;
        int j=0;
        while (i<pos+replacement.length)
            izlaz[i++] = replacement[j++]; 
    }
    
    /**
     * Compares byte by byte from pos and returns false at the first mismatch. It returns true only
     * if every pattern byte matches.
     */
    private boolean patternMatches(byte[] ulaz, int pos, byte[] pattern) {
        int i=pos;
        int j=0;
        while (i<pos+pattern.length) {
            if (ulaz[i++]!=pattern[j++])
                return false;
        }
        return true;
    }
}
