/*
 * Base class that gives report builders shared fonts and a centimetre-to-point conversion. A
 * static initializer runs once when the class loads. It reads two TrueType files from the fopFont
 * folder under the application directory. From them it derives fixed Arial and Times variants from
 * 1 to 12 points, published as public constants that subclasses use directly. Loading errors are
 * only printed, and every constant is still assigned afterwards.
 */
package isvu.app.standalone.gui.report.rtf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import hr.fer.zpm.app.standalone.AppPropertyManager;

import java.io.IOException;

public abstract class RtfReport {
    
 /**
  * Read once; it joins the application directory, the folder and the file name into
  * platform-specific font paths.
  */
 private static String FILE_SEPARATOR = System.getProperty("file.separator");
    
    //osnovna vrste fontova
    private static BaseFont arial ;
    /**
     * The base fonts stay private; other code reaches them only through the derived Font constants
     * below.
     */
    private static BaseFont times ;
    
    //arial varijacije za finu promjenu fonta
    public static final Font arialPlain_1;//tanki arial
    /**
     * Sizes are given in points, so this pair is 1 point high.
     */
    public static final Font arialBold_1;//tanki arial
    public static final Font arialPlain_5;
    public static final Font arialBold_5;
    
    public static final Font arialPlain_8;
    public static final Font arialBold_8;
    
    public static final Font arialPlain_9;
    public static final Font arialBold_9;
    
    public static final Font arialPlain_10;
    public static final Font arialBold_10;
    public static final Font arialItalic_10;
    
    public static final Font arialPlain_11;
    public static final Font arialBold_11;
    
    public static final Font arialPlain_12;
    public static final Font arialBold_12;
    
    //times varijacije za finu promjenu fonta    
    public static final Font timesPlain_9;
    public static final Font timesBold_9;
    
    public static final Font timesPlain_10;
    public static final Font timesBold_10;
    
    public static final Font timesPlain_11;
    public static final Font timesBold_11;
    
    public static final Font timesPlain_12;
    public static final Font timesBold_12;
    
    static {
        
        try {
            // Cp1250 is the Central European Windows code page, which covers Croatian letters such
            // as č and š. The true argument embeds the font in the output.
            arial = BaseFont.createFont(AppPropertyManager.getApplicationDir()+FILE_SEPARATOR+"fopFont"+FILE_SEPARATOR+"arial.ttf", "Cp1250", true);
            times = BaseFont.createFont(AppPropertyManager.getApplicationDir()+FILE_SEPARATOR+"fopFont"+FILE_SEPARATOR+"times.ttf", "Cp1250", true);
        } catch(DocumentException de) {
            // The exception is only printed, so the static block continues and class loading is
            // not stopped by a missing font file.
            de.printStackTrace();
        } catch(IOException ioe) {
            ioe.printStackTrace();
        } 
        //arial varijacije za finu promjenu fonta
        arialPlain_1= new Font(arial,1,Font.NORMAL);
        arialBold_1 = new Font(arial,1,Font.BOLD);
        
        arialPlain_5= new Font(arial,5,Font.NORMAL);
        arialBold_5 = new Font(arial,5,Font.BOLD);
        
        arialPlain_8= new Font(arial,8,Font.NORMAL);
        arialBold_8 = new Font(arial,8,Font.BOLD);
        
        arialPlain_9= new Font(arial,9,Font.NORMAL);
        arialBold_9 = new Font(arial,9,Font.BOLD);
        
        arialPlain_10= new Font(arial,10,Font.NORMAL);
        arialBold_10 = new Font(arial,10,Font.BOLD);
        // Italic is defined only at 10 points.
        arialItalic_10 =  new Font(arial,10,Font.ITALIC);
        
        arialPlain_11= new Font(arial,11,Font.NORMAL);
        arialBold_11 = new Font(arial,11,Font.BOLD);
        
        arialPlain_12= new Font(arial,12,Font.NORMAL);
        arialBold_12 = new Font(arial,12,Font.BOLD);
        
        //times varijacije za finu promjenu fonta
        timesPlain_9= new Font(times,9,Font.NORMAL);
        timesBold_9 = new Font(times,9,Font.BOLD);
        timesPlain_10= new Font(times,10,Font.NORMAL);
        timesBold_10 = new Font(times,10,Font.BOLD);
        
        timesPlain_11= new Font(times,11,Font.NORMAL);
        timesBold_11 = new Font(times,11,Font.BOLD);
        
        timesPlain_12= new Font(times,12,Font.NORMAL);
        timesBold_12 = new Font(times,12,Font.BOLD);
    }
    
    /**
     * Pretvara cm u tocke
     */
    public float cmToPoints( float cm){
        // 72 points per inch divided by 2.54 cm per inch gives about 28.35 points per cm. For
        // example, 2.54 cm returns 72 points and 1.5 cm returns about 42.5 points.
        return 72/2.54f*cm;//72 je broj tocaka po inch-u, 2.54 broj cm po incu
    }

    
}
