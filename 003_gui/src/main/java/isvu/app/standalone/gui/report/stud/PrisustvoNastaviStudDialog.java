/*
 * Collects options for a student class-attendance report: print only the shown record or all
 * fetched ones, which semesters, whether to print the teaching type, and an optional date period.
 * The constructor builds the widgets, restores earlier choices from user properties and adds the
 * OK/Cancel buttons, and the calendar button fills both date fields from an interval picker. ok
 * validates the input, turns the date texts into Calendar values, saves the choices and closes.
 * The caller then reads isCanceled and the getters.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PrisustvoNastaviStudDialog extends BasicDialog {
	
	private JPanel				panel;
	/**
	 * Starts as true, so a dialog closed any way other than a successful ok reports itself as
	 * canceled.
	 */
	private boolean				canceled = true;

	// defaultne vrijednosti
	public static final String ZA_PRIKAZANI_STRING = "Za trenutno prikazani zapis";
	public static final String ZA_SVE_STRING = "Za sve dohvaćene zapise";
	public static final String ZIMSKI_STRING = "Zimski semestar";
	public static final String LJETNI_STRING = "Ljetni semestar";
	public static final String VR_NAST_STRING = "Ispis vrste nastave";
	
	// ključevi za čitanje vrijednosti iz korisničkih postavki
	public static final String ZA_PRIKAZANI	= "PrisusustvoNastaviStud.za_prikazani";
	/**
	 * The ZA_PRIKAZANI and ZA_SVE keys are neither read nor written by loadProperties or
	 * saveProperties, so the record-scope choice always starts at the shown record.
	 */
	public static final String ZA_SVE	= "PrisusustvoNastaviStud.za_sve";
	public static final String ZIMSKI	= "PrisusustvoNastaviStud.zimski";
	public static final String LJETNI	= "PrisusustvoNastaviStud.ljetni";
	public static final String VR_NAST	= "PrisusustvoNastaviStud.vrNast";
	public static final String DATUM_OD	= "PrisusustvoNastaviStud.datumOd";
	public static final String DATUM_DO	= "PrisusustvoNastaviStud.datumDo";

    private JPanel              pane1;
    private JPanel              pane2;
    private JPanel              pane3;
    private JPanel              pane4;
    private JPanel 				paneGl;
    private JCheckBox			zs;
    private JCheckBox			ljs;
    private JCheckBox			vrNast;
	private JRadioButton		zaTr;
	private JRadioButton		zaSve;
	private ButtonGroup         group;
    private JLabel				label;
    private JPanel				pdGl;
    private JPanel				pd1;
    private JPanel				pd01;
    private JPanel				pd02;
    private JPanel				pd03;
    /**
     * Both fields hold dates typed as dd.MM.yyyy, and ok accepts them only when both are filled or
     * both are empty.
     */
    private JTextField			tfDatumOd = new JTextField(8);
    private JTextField			tfDatumDo = new JTextField(8);
    private JLabel				labelaDatumOd = new JLabel("datum od");
    private JLabel				labelaDatumDo = new JLabel("datum do");
    private JButton				btn = new JButton("...");
    /**
     * Replaced by the parsed dates in ok, or set to null when the matching text field is empty.
     */
    private Calendar datumOd = Calendar.getInstance();
	private Calendar datumDo = Calendar.getInstance();
	private FormFrame			parent;


	public PrisustvoNastaviStudDialog(final FormFrame parent, String title) {
		super(parent.getMainFrame(), title);
		this.parent = parent;
		btn.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The selected flag serves as a busy marker, so a second press while the picker is
				// open does nothing; it is cleared once the picker returns.
				if (!btn.isSelected()) {
					btn.setSelected(true);
					// The point 50,50 in dialog coordinates is converted to screen coordinates, so
					// the picker opens 50 pixels right of and below the dialog's top-left corner.
					Point loc = new Point(50, 50);
					SwingUtilities.convertPointToScreen(loc, PrisustvoNastaviStudDialog.this);
					Date[] dates = CalendarDialog.chooseInterval(parent.getMainFrame(), loc, Calendar.getInstance().getTime());
					SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy"); 

					// A null result or fewer than two dates leaves both fields unchanged;
					// otherwise the first date goes to "from" and the second to "to".
					if (dates!=null && dates.length>1) {
						tfDatumOd.setText(sdf.format(dates[0]));
						tfDatumDo.setText(sdf.format(dates[1]));
					}
					btn.setSelected(false);
				}
			}
		});

		// addPanels must run before loadProperties because it creates the check boxes and text
		// fields that the stored values are written into. The location is set after pack so
		// centering uses the final size.
		addPanels();
		loadProperties();
		addOkCancelButtons();
		finishAdd();

		pack();
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
	}


	private void addPanels() {

		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

		pane1	= new JPanel();
		pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pane1.setLayout(new BorderLayout());

		// podaci za radio button Za odabrani / za sve
		group = new ButtonGroup();
		// Both radio buttons are in one group, so they are mutually exclusive, with the shown
		// record selected by default.
		zaTr = new JRadioButton(ZA_PRIKAZANI_STRING, true);
		zaSve = new JRadioButton(ZA_SVE_STRING, false);
		
		group.add(zaTr);
		group.add(zaSve);
		
		pane1.add(zaTr, BorderLayout.NORTH);
		pane1.add(zaSve, BorderLayout.SOUTH);
		
		// pane4 se odnosi za ispis vrste nastave
		pane4 = new JPanel();
		pane4.setBorder(BorderFactory.createEtchedBorder());
		pane4.setLayout(new BorderLayout());

		// dodaj checkBox za ispis vrste nastave
		vrNast = new JCheckBox(VR_NAST_STRING, false);
		pane4.add(vrNast, BorderLayout.NORTH);

		// pane2 se odnosi za ispis semestara
		pane2 = new JPanel();
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.setLayout(new BorderLayout());

		// dodaj checkBox za zimski i ljetni semestar
		zs = new JCheckBox(ZIMSKI_STRING, true);
		ljs = new JCheckBox(LJETNI_STRING, true);
		pane2.add(zs, BorderLayout.NORTH);
		pane2.add(ljs, BorderLayout.SOUTH);

		pane3 = new JPanel();
		pane3.setBorder(BorderFactory.createEtchedBorder());
		pane3.setLayout(new BorderLayout());

		// panel za unos perioda (datum od i do)
		JPanel datePanel = new JPanel();
	
		BoxLayout b2 = new BoxLayout(datePanel, BoxLayout.Y_AXIS);
		datePanel.setLayout(b2);
		label = new JLabel("Period:");
		datePanel.add(label, BorderLayout.NORTH);
		
		JPanel p1 = new JPanel();
		p1.add(labelaDatumOd);
		p1.add(tfDatumOd);
		datePanel.add(p1);
		
		JPanel p2 = new JPanel();
		p2.add(labelaDatumDo);
		p2.add(tfDatumDo);
		datePanel.add(p2);
		
		// fieldPanel comes from the base dialog, and the whole option column is placed in it.
		BoxLayout bl = new BoxLayout(fieldPanel, BoxLayout.X_AXIS);
		this.fieldPanel.setLayout(bl);
		datePanel.setBorder(BorderFactory.createEtchedBorder());
		datePanel.add(btn);
		
		// This order is the top-to-bottom order on screen: record scope, teaching type, semesters,
		// period.
		paneGl.add(pane1);
		paneGl.add(pane4);
		paneGl.add(pane2);
		paneGl.add(datePanel);
		
		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);
		
	}



	@SuppressWarnings("deprecation")
	@Override
	public void pack() {
		// The current size is raised to at least 300 by 100 before the base pack runs.
		Dimension size = getSize();
		if (size.width<300) size.width = 300;
		if (size.height<100) size.height = 100;
		setSize(size);
		super.pack();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void ok() {
		// At least one semester must be ticked; otherwise a warning is shown and the dialog stays
		// open.
		if (!zs.isSelected() && !ljs.isSelected()) {
			MessageDialog.warning("Ispis nije moguć jer nije odabran\nniti zimski niti ljetni semestar");
			return;
		}
		// Rejects a period with only one end filled in; both fields empty means no period.
		if ((tfDatumOd.getText().equals("") && !tfDatumDo.getText().equals("")) || ((!tfDatumOd.getText().equals("") && (tfDatumDo.getText().equals ("")) ))) {
			MessageDialog.error("Ako se navodi period, potrebno je upisati datum početka i datum kraja");
			return;
		}
		// SimpleDateFormat is lenient by default, so an out-of-range day or month such as 32 rolls
		// over into the following month instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy"); 
		try {
			if (tfDatumOd.getText().length() <= 0) 
			{
				datumOd = null;
			}
			else
			{
				datumOd.setTime(sdf.parse(tfDatumOd.getText()));
				// Rejects years below 2000 or above 2100, so 2000 and 2100 themselves pass. A
				// typed year of 1999 shows the error and keeps the dialog open.
				if (datumOd.get(Calendar.YEAR) > 2100 || datumOd.get(Calendar.YEAR) < 2000) {
					MessageDialog.error("Godina početka mora biti veća od 2000. i manja od 2100.");
					return;					
				}
			}
		}
		catch (Exception e) {
			// A parse failure ends up here; the dialog stays open and canceled stays true.
			MessageDialog.error("Za datum početka perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
			return;
		}
		try {
			if (tfDatumDo.getText().length() <= 0) 
			{
				datumDo = null;
			}
			else 
			{
				datumDo.setTime(sdf.parse(tfDatumDo.getText()));
				if (datumDo.get(Calendar.YEAR) > 2100 || datumDo.get(Calendar.YEAR) < 2000) {
					MessageDialog.error("Godina kraja mora biti veća od 2000. i manja od 2100.");
					return;					
				}
			}
		}
		catch (Exception e) {
			MessageDialog.error("Za datum kraja perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
			return;
		}
		// Reached only when every check passes. Properties are saved only on this path, so invalid
		// or canceled input never changes the stored defaults.
		canceled = false;
		saveProperties();
		super.ok();
	}

	protected void loadProperties() {
		// An empty stored value means nothing was saved, so the widget keeps its default.
		// Boolean.valueOf returns true only for "true", ignoring case.
		String zsS = UserPropertyManager.
			getUserProperty(PrisustvoNastaviStudDialog.ZIMSKI);
		if (!zsS.equals(""))
			zs.setSelected(Boolean.valueOf(zsS).booleanValue());
		String ljsS = UserPropertyManager.
			getUserProperty(PrisustvoNastaviStudDialog.LJETNI);
		if (!ljsS.equals(""))
			ljs.setSelected(Boolean.valueOf(ljsS).booleanValue());
		String vrNastS = UserPropertyManager.
			getUserProperty(PrisustvoNastaviStudDialog.VR_NAST);
		if (!vrNastS.equals(""))
			vrNast.setSelected(Boolean.valueOf(vrNastS).booleanValue());
		String datumOdS = UserPropertyManager.
		getUserProperty(PrisustvoNastaviStudDialog.DATUM_OD);
		if (!datumOdS.equals(""))
			tfDatumOd.setText(datumOdS);
		String datumDoS = UserPropertyManager.
		getUserProperty(PrisustvoNastaviStudDialog.DATUM_DO);
		if (!datumDoS.equals(""))
			tfDatumDo.setText(datumDoS);
	}

	protected void saveProperties() {
		UserPropertyManager.
			setUserProperty(PrisustvoNastaviStudDialog.ZIMSKI, 
					(new Boolean(zs.isSelected())).toString());
		UserPropertyManager.
			setUserProperty(PrisustvoNastaviStudDialog.LJETNI, 
					(new Boolean(ljs.isSelected())).toString());
		UserPropertyManager.
			setUserProperty(PrisustvoNastaviStudDialog.VR_NAST, 
					(new Boolean(vrNast.isSelected())).toString());
		// The date texts are stored exactly as typed, so loadProperties puts them back into the
		// fields unchanged.
		UserPropertyManager.
			setUserProperty(PrisustvoNastaviStudDialog.DATUM_OD, 
					tfDatumOd.getText());
		UserPropertyManager.
			setUserProperty(PrisustvoNastaviStudDialog.DATUM_DO, 
					tfDatumDo.getText());
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void cancel() {
		canceled = true;
		super.cancel();
	}

	public final boolean isCanceled() {
		return this.canceled;
	}

	/**
	 * These getters read the widgets directly, so they reflect whatever state the user left,
	 * whether or not ok succeeded.
	 */
	public boolean getZimski() {
		return zs.isSelected();
	}

	public boolean getLjetni() {
		return ljs.isSelected();
	}

	public boolean getTrenutni() {
		return zaTr.isSelected();
	}

	public boolean getVrNast() {
		return vrNast.isSelected();
	}

	/**
	 * Null when the start field was empty at the last successful ok. Before any ok it holds the
	 * time at which the dialog was created.
	 */
	public Calendar getDatumOd() {
		return datumOd;
	}

	public Calendar getDatumDo() {
		return datumDo;
	}
}
