/*
 * Builds a free-layout form for entering and searching awards given to students, with every field
 * bound to a NagradaStudVUWrapper whose attach pattern also pulls in the award type with its
 * institution, the student, the study element and the student's study rows. The constructor has to
 * create the wrapper first, then bind the fields to its columns, then call addToForm. Insert and
 * query both start by filling in the current institution from Globals. A change to the
 * parallel-study combo is caught by saving its value before the edit and comparing it after, and a
 * change clears the derived last-enrollment fields. After a commit the row is refetched when a
 * parallel study is set, and afterQueryCheck opens a modal credits dialog for one fixed
 * combination of query values.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.NagradaStudVUWrapper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/** 
 * Forma za unos i pretrazivanje nagrada dodijeljenih studentima 
 * 
 */
public class NagradaStudVUForm extends FreeForm { 

	/**
	 * Created in setDefaultWrapper; every binding and hook below reads and writes through it, so
	 * it must exist before setDefaultFormFields runs.
	 */
	protected NagradaStudVUWrapper nagradaStudVU;
	
	// hvatamo vrijednosti polja prije izmjene
	private CharField saveParalelniStudij = new CharField();

	/**
	 * The order is required: fields bind to columns of nagradaStudVU, which exists only after
	 * setDefaultWrapper, and addToForm runs only once every field is registered.
	 */
	public NagradaStudVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// wrapper
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    // Each path between the | signs attaches one related node, and the fields below read from
	    // these nodes, for example vrNagradaVU.orgJed.genOrgJed.nazOrgJed and
	    // studVU.stud.prezStud.
	    rwec.setAttachPattern("/nagradaStudVU|/nagradaStudVU/vrNagradaVU/orgJed/genOrgJed" 
    			+ "|/nagradaStudVU/studVU/stud|/nagradaStudVU/smjer|/nagradaStudVU/studStudijVU");
		setWrapper(nagradaStudVU = new NagradaStudVUWrapper(rwec));
		nagradaStudVU.setDefaultOrderBy();
	}  

	// form fields
	public void setDefaultFormFields() {
		// visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
		// The code comes from the award row, while the name beside it comes from the award type's
		// organisational unit.
		addFormField(sifVUFF, nagradaStudVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "", "",29, this);
		addFormField(nazVUFF, nagradaStudVU.vrNagradaVU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
		// genericko visoko uciliste
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, nagradaStudVU.vrNagradaVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog visokog u\u010dili\u0161ta");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog visokog u\u010dili\u0161ta");
		simpleLayoutAddNewline();
		// vrsta nagrade
		FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 6, this);
		addFormField(sifVrNagradaFF, nagradaStudVU.sifVrNagrada);
		FormField opisVrNagradaFF = new TextFormField("F.opisVrNagrada", "", "", 45, this);
		addFormField(opisVrNagradaFF, nagradaStudVU.vrNagradaVU.opisVrNagrada);
		simpleLayoutAddNewline();
		// JMBAG student
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, nagradaStudVU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		// ime i prezime studenta
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 19, this);
		addFormField(imeStudFF, nagradaStudVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 23, this);
		addFormField(prezStudFF, nagradaStudVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
		// ak.godina za koju se dodjeljuje nagrada
		FormField akGodinaNagradaFF = new TextFormField("F.akGodinaNagrada", "Ak.god.za koju se dodjeljuje", "", 5, this);
		addFormField(akGodinaNagradaFF, nagradaStudVU.akGodinaNagrada);
		// Spaces keep the award date on the same row as the academic year, set apart from it.
		simpleLayoutAddSpaces(23);
		// datum dodjele nagrade
		FormField datumDodjelaFF = new TextFormField("F.datumDodjela", "Datum dodjele nagrade", "", 10, this);
		addFormField(datumDodjelaFF, nagradaStudVU.datumDodjela);
		simpleLayoutAddNewline(2);
		// informacije o zadnjem upisu
		JLabel labelaZadnjiUpis = new FormLabel("Nagrada se dodjeljuje za:");
		// The label and the graphic line under it head the block of study fields that follows.
		addFormLabel(labelaZadnjiUpis, 5, 5, 35, 1);
		labelaZadnjiUpis.setForeground(Color.blue.darker().darker());
		addGraphicLine(5, 2, 2);
		// paralelni studij
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelni studij", "", 5, 
				values, displayValues, "N", true, this);
		addFormField(paralelniStudijFF, nagradaStudVU.paralelniStudij);
		// razina i vrsta studija
		FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 30, this);
		addFormField(razinaVrstaStudijaFF, nagradaStudVU.razinaVrstaStudija);
		razinaVrstaStudijaFF.setUserDefinedReportLongName("Razina i vrsta studija");
		// This field and nazSmjer cannot be queried; afterFieldUpdate clears both when the
		// parallel study changes.
		razinaVrstaStudijaFF.setQueryEnabled(false);
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(14);
		// ime studija
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Zadnji upisani el.str.studija", "", 38, this);
		addFormField(nazSmjerFF, nagradaStudVU.nazSmjer);
		nazSmjerFF.setUserDefinedReportLongName("Upisani el.str.studija");
		nazSmjerFF.setQueryEnabled(false);
		simpleLayoutAddNewline();
		// element strukture studija
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 5, this);
		addFormField(sifSmjerFF, nagradaStudVU.sifSmjer);
		sifSmjerFF.setDefaultToolTip("\u0160ifra");
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 37, this);
		addFormField(smjerNazSmjerFF, nagradaStudVU.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv");
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "", "", 8, this);
		addFormField(smjerKratSmjerFF, nagradaStudVU.smjer.kratSmjer);
		smjerKratSmjerFF.setDefaultToolTip("Kratica");  		
	}
	  
	// Default ponasanje za akciju insert u beforeInsert dogadjaju.
	@Override
	public void beforeInsert() {
		// The institution defaults are written while checks on the orgJed node are switched off,
		// and checking is switched back on afterwards.
		disableCheckAreaNode("/nagradaStudVU/vrNagradaVU/orgJed"); 
		// A new award starts with no parallel study, which also decides whether
		// afterInsertPostCommit refetches.
		nagradaStudVU.paralelniStudij.setNull();
		// Reuses the query defaults, which fill in the current institution and move focus to the
		// award type.
		beforeQuery();
		enableCheckAreaNode("/nagradaStudVU/vrNagradaVU/orgJed"); 
	}
	  
	// Default ponasanje za akciju query u beforeQuery dogadjaju
	@Override
	public void beforeQuery() {
		// default visoko uciliste
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);		
		// prikazi vrijednosti wrappera u formi
		wrapperToForm(); 
		moveFocus("F.sifVrNagrada");
	}

	// pamti vrijednost paralelnog studija prije izmjene
	protected final void beforeFieldUpdate() {
		// Only edits to the combo are tracked; its wrapper value is copied into
		// saveParalelniStudij so afterFieldUpdate can compare against it.
		if (isFocusedField("F.paralelniStudij")) {
			saveParalelniStudij.setValue(nagradaStudVU.paralelniStudij.getValue());
		}
	}  

	// ako je promijenjen paralelni studij, brisu se podaci o zadnjem upisanom el. str. studija
	@Override
	public void afterFieldUpdate() {
		if (isFocusedField("F.paralelniStudij")) {
			// A null counts as a change, and equals is reached only when a value is set: saved "1"
			// and now "2" clears the fields, while "2" to "2" leaves them as they are.
			if (nagradaStudVU.paralelniStudij.isNull() || !nagradaStudVU.paralelniStudij.getValue().equals(saveParalelniStudij.getValue())) {
				// resetiraj varijable za zadnji upisani element strukture studija
				nagradaStudVU.nazSmjer.setNull();
				nagradaStudVU.razinaVrstaStudija.setNull();
				// Redisplays the wrapper so the cleared fields show empty at once.
				wrapperToForm();
			}
		}
	}  

	// nagrada studiju - afterInsertPostCommit
	@Override
	public void afterInsertPostCommit() {
		// refresh nagradu ako ima paralelni studij
		if (!nagradaStudVU.paralelniStudij.isNull()) {
			// Reloads the committed row before the default post-commit handling; awards without a
			// parallel study skip the reload.
			refetch();
		}
		super.afterInsertPostCommit();		
	} 

	// nagrada studiju - afterUpdatePostCommit
	@Override
	public void afterUpdatePostCommit() {
		// refresh nagradu ako ima paralelni studij
		if (!nagradaStudVU.paralelniStudij.isNull()) {
			// Same rule as after insert: reload only when a parallel study is set, then run the
			// default handling.
			refetch();
		}
		super.afterUpdatePostCommit();
	}

	// afterQueryCheck
	@Override
	protected boolean afterQueryCheck() {
	    
	    // skriveni dijalog: sva polja upita prazna osim zadanog imena i prezimena
	    boolean easter = true;
	    
	    // Checks fields by index and stops at the first mismatch: first name and last name must
	    // hold the two fixed strings below, and every other field checked must be empty.
	    for (int i = 0; i < getFormFields().size() - 1; i++) {
	        FormField ff = getFormField(i);
	        if (ff.getName().equals("F.imeStud")) {
	            if (!ff.getRawValue().toString().equals("Izvje\u0161taj")) {easter = false; break;}
	        } else if (ff.getName().equals("F.prezStud")) {
	            if (!ff.getRawValue().toString().equals("Odiseja")) {easter = false; break;}
	        } else {
	            if (!ff.getRawValue().toString().equals("")) {easter = false; break;}
	        }
	    }

	    // Every other query goes through the normal check; only the matching combination reaches
	    // the dialog.
	    if (!easter) return super.afterQueryCheck();
	    
	    try {
	        List<String> lista = new ArrayList<String>();
	        // Reads the caption list as UTF-8, one entry per line, until readLine returns null;
	        // the rolling label shows these entries.
	        InputStreamReader isr = new InputStreamReader(new URL("http://www.projekt.example/resources/dev.egg").openStream(), "UTF-8");
	        BufferedReader br = new BufferedReader(isr);
	        String line;
	        do {
	            line = br.readLine();
	            if (line != null) lista.add(line);
	        } while (line != null);
	        
	        // The dialog is modal, so setVisible(true) at the end blocks until the close button
	        // hides it.
	        final JDialog dialog = new JDialog(getParentFrame().getMainFrame(), "Informacijski sustav visokih u\u010dili\u0161ta", true);
	        JPanel panel = new JPanel(new BorderLayout());

	        Dimension hgap = new Dimension(40, 0);
	        Dimension vgap = new Dimension(0, 20);
	        
	        // Ten remote image tiles in two rows of five, laid out by FlowLayout with no gaps
	        // between them.
	        JLabel lbl11 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r1_c1.gif")));
            JLabel lbl12 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r1_c2.gif")));
            JLabel lbl13 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r1_c3.gif")));
            JLabel lbl14 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r1_c4.jpg")));
            JLabel lbl15 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r1_c5.gif")));
            JLabel lbl21 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r2_c1.gif")));
            JLabel lbl22 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r2_c2.gif")));
            JLabel lbl23 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r2_c3.gif")));
            JLabel lbl24 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r2_c4.jpg")));
            JLabel lbl25 = new JLabel(new ImageIcon(new URL("https://www.projekt.example/images/in_r2_c5.gif")));
            
            JPanel pnl11 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
            JPanel pnl12 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
            
            pnl11.add(lbl11);
            pnl11.add(lbl12);
            pnl11.add(lbl13);
            pnl11.add(lbl14);
            pnl11.add(lbl15);
            pnl12.add(lbl21);
            pnl12.add(lbl22);
            pnl12.add(lbl23);
            pnl12.add(lbl24);
            pnl12.add(lbl25);
            
            pnl11.setBackground(Color.white);
            pnl12.setBackground(Color.white);
            
            JPanel pnl1 = new JPanel();
            pnl1.setLayout(new BoxLayout(pnl1, BoxLayout.Y_AXIS));
            pnl1.add(pnl11);
            pnl1.add(pnl12);
            
            panel.add(pnl1, BorderLayout.NORTH);
	        
	        String text = 
	            "Programski sustav ISVU sastoji se od milijuna redaka programskog koda, \n" +
	            "a rezultat je samo ne\u0161to manje ulo\u017eenih sati rada.\n" +
	            "\n" +
	            "U projektiranju, implementaciji i dokumentiranju, ve\u0107i ili manji doprinos\n" +
	            "dali su (abecednim redom): \n";
	        
	        JTextPane tp = new JTextPane();
	        tp.setMargin(new Insets(10,10,10,10));
	        tp.setText(text);
	        tp.setEditable(false);
	        tp.setFocusable(false);
	        
	        // Shows the next caption every 2500 ms and keeps cycling through lista.
	        RollingLabel lbl4 = new RollingLabel(lista, 2500);
	        lbl4.setFont(lbl4.getFont().deriveFont(Font.PLAIN));
	        lbl4.setForeground(Color.black);
	        lbl4.setHorizontalAlignment(SwingConstants.CENTER);
	        
	        JPanel pnl21 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	        pnl21.add(new Box.Filler(hgap, hgap, hgap));
	        pnl21.add(lbl4);
	        
	        pnl21.setBackground(Color.white);
	        
	        JPanel pnl2 = new JPanel();
	        pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.Y_AXIS));
	        pnl2.setBackground(Color.white);
	        pnl2.add(new Box.Filler(vgap, vgap, vgap));
	        pnl2.add(tp);
	        pnl2.add(pnl21);
	        
	        panel.add(pnl2, BorderLayout.CENTER);
	        
	        JButton ok = new JButton("Zatvori");
	        ok.setFont(ok.getFont().deriveFont(Font.PLAIN));
	        ok.setBackground(Color.white);
	        ok.setFocusable(false);
	        ok.addActionListener(new ActionListener() {
	            @Override
	            public void actionPerformed(ActionEvent e) {
	                // The timer is stopped before the dialog hides, otherwise it would keep firing
	                // after the dialog closes.
	                lbl4.stop();
	                dialog.setVisible(false);
	            }
	        });
	        
	        JPanel pnl3 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	        pnl3.add(ok);

	        pnl3.setBackground(Color.white);
	        panel.add(pnl3, BorderLayout.SOUTH);
	        
	        panel.setBackground(Color.white);
	        
	        dialog.setContentPane(panel);
	        dialog.pack();
	        
	        // Centres the packed dialog, which has a fixed size because resizing is turned off.
	        dialog.setLocation(GUIApplicationContext.getCenteredOnScreen(dialog));
	        dialog.setResizable(false);
	        
	        dialog.setVisible(true);
	    } catch (Exception e) {};
	    
	    // On this path the result is false whether the dialog opened or an exception ended the
	    // attempt early.
	    return false;
	}	
	
	/**
	 * Labela koja periodicki izmjenjuje tekstove iz zadane liste.
	 */
	private class RollingLabel extends JLabel {

	    /**
	     * Texts shown in turn; current indexes into them modulo their size.
	     */
	    private final List<String> captions;
	    private int current = 0;
	    private Timer timer;

	    /**
	     * The actionListener field initializer has already run when this body starts, so the timer
	     * gets a non-null listener; until the first tick after delayMillis the label shows a
	     * single space.
	     */
	    private RollingLabel(List<String> captions, int delayMillis) {
	        super(" ");
	        this.captions = captions;
	        timer = new Timer(delayMillis, actionListener);
	        timer.setRepeats(true);
	        timer.start();
	    }

	    ActionListener actionListener = new ActionListener() {
	        @Override
	        public void actionPerformed(ActionEvent e) {
	            // Ticks while the label is hidden are skipped and do not advance current; with
	            // three captions, current 0,1,2,3 shows entries 0,1,2,0.
	            if (isVisible()) {
	                setText(captions.get(current % captions.size()));
	                current++;
	                repaint();
	            }
	        }
	    };

	    /**
	     * Called from the close button so the repeating timer ends with the dialog.
	     */
	    public void stop() {
	        timer.stop();
	    }
	}
	
}
