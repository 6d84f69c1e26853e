/*
 * Collects the parameters for a report in a dialog built on BasicDialog: whether to cover only the
 * currently shown record or all fetched records, and a start and end date. The constructor builds
 * the panels, prefills both date fields from user properties and adds the OK and Cancel buttons.
 * The "..." button opens an interval calendar and writes the two chosen dates as dd.MM.yyyy text.
 * ok() checks both fields, parses them into Calendars and checks the year range. Only after that
 * does it clear the canceled flag and save the texts, so callers should check isCanceled() before
 * reading getTrenutni(), getDatumOd() and getDatumDo().
 */
package isvu.app.standalone.gui.report.nasplan;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dijalog koji omogucava unos parametara za ispis izvjesca.
 */
public class RealiziranaNastavaPredmetDialog extends BasicDialog{
	
	public static final String ZA_PRIKAZANI_STRING = "Za trenutno prikazani zapis";
	
	public static final String ZA_SVE_STRING = "Za sve dohvaćene zapise";
	
	public static final String ZA_PRIKAZANI = "RealiziranaNastavaPredmet.zaPrikazani";
	public static final String ZA_SVE = "RealiziranaNastavaPredmet.zaSve";
	
	/**
	 * User property keys under which the raw date texts are saved in saveProperties() and read
	 * back in loadProperties().
	 */
	public static final String DATUM_OD = "RealiziranaNastavaPredmet.datumOd";
	public static final String DATUM_DO = "RealiziranaNastavaPredmet.datumDo";
	
	private JPanel pane1;
	private JPanel paneGl;	
	private JRadioButton zaTrenutni;
	private JRadioButton zaSve;
	private ButtonGroup group;
	private JLabel label;	
	
	private JTextField tfDatumOd = new JTextField(8);
	private JTextField tfDatumDo = new JTextField(8);
	
	private JLabel labelaDatumOd = new JLabel("datum od");
	private JLabel labelaDatumDo = new JLabel("datum do");
	
	private JButton btn = new JButton("...");
	
	/**
	 * These hold the time the dialog was built until ok() parses the fields into them.
	 */
	private Calendar datumOd = Calendar.getInstance();
	private Calendar datumDo = Calendar.getInstance();
	
	private final FormFrame parent;
	/**
	 * Starts true, so a dialog closed without a successful ok() reports itself as canceled.
	 */
	private boolean canceled = true;
	
	/**
	 * Konstruktor 
	 * @param parent
	 * @param title naslov dijaloga
	 */
	public RealiziranaNastavaPredmetDialog(final FormFrame parent, String title) {
		super(parent.getMainFrame(), title);
		this.parent = parent;
		
		btn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The button is marked selected while the calendar chooser is open, so a click
				// arriving during that time is skipped instead of opening a second chooser.
				if(!btn.isSelected()){
					btn.setSelected(true);
					// Dialog-relative point (50,50) is converted to screen coordinates, so the
					// calendar opens slightly inside the dialog's top-left corner.
					Point loc = new Point(50,50);
					SwingUtilities.convertPointToScreen(loc,RealiziranaNastavaPredmetDialog.this);
					Date[] dates = CalendarDialog.chooseInterval(
							parent.getMainFrame(), loc, Calendar.getInstance().getTime()
							);
					SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
					// Fields change only when the chooser returns at least two dates; a null
					// result leaves the typed text as it was.
					if(dates!=null && dates.length>1) { 						
						tfDatumOd.setText(sdf.format(dates[0]));
						tfDatumDo.setText(sdf.format(dates[1]));
					}
					btn.setSelected(false);
				}
			}
		});
				
		addPanels();
		// Runs before the buttons are added, so the fields show the texts from the last successful
		// OK when the dialog opens.
		loadProperties();
		addOkCancelButtons();		
		finishAdd();
		
		pack();		
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
	}

	// dodaj sve panele na neki smislen nacin
	private void addPanels() {
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));		
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
		
		
		pane1 = new JPanel();
		pane1.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		pane1.setLayout(new BorderLayout());		

		group = new ButtonGroup();
		
		//dodaj radio button
		zaTrenutni = new JRadioButton(ZA_PRIKAZANI_STRING, true); 
		zaSve = new JRadioButton(ZA_SVE_STRING, false); 
		
		group.add(zaTrenutni);
		group.add(zaSve);
		
		pane1.add(zaTrenutni, BorderLayout.NORTH);
		pane1.add(zaSve, BorderLayout.SOUTH);
		
		//dodaj panel za unos datuma perioda
		JPanel datePanel = new JPanel();				
		BoxLayout b2 = new BoxLayout(datePanel,BoxLayout.Y_AXIS);		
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
		
		BoxLayout bl = new BoxLayout(fieldPanel, BoxLayout.X_AXIS);
		fieldPanel.setLayout(bl);
		
		datePanel.setBorder(BorderFactory.createEtchedBorder());		
		datePanel.add(btn);
		
		paneGl.add(pane1);
		paneGl.add(datePanel);
		
		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);
	}
	
	public void pack() {				
		// Any dimension below 300x100 is raised before super.pack(); for example, 250x80 becomes
		// 300x100.
		Dimension size = getSize();
		// ako je premalena, najprije fiksiraj to
		if(size.width<300) {
			size.width = 300;
		}
		if(size.height<100) {
			size.height = 100;
		}
		setSize(size);
		super.pack();
	}
	
	public void ok(){
		//provjeri jesu li dobro uneseni datum pocetka i kraja perioda
		if(tfDatumOd.getText().equals("") || tfDatumDo.getText().equals("")){
			MessageDialog.error("Datumi početka i kraja perioda moraju biti ispunjeni.");
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		try {			
			if(tfDatumOd.getText().length()<=0) {
				datumOd = null;
			} else {
				// SimpleDateFormat is lenient by default, so "32.01.2020" rolls over to 1 Feb 2020
				// instead of raising an error.
				datumOd.setTime(sdf.parse(tfDatumOd.getText()));
				// Years 2000 through 2100 are accepted, both inclusive; for example, 15.03.1999 is
				// rejected and the dialog stays open.
				if (datumOd.get(Calendar.YEAR) > 2100 || datumOd.get(Calendar.YEAR)<2000) {
					MessageDialog.error("Godina početka mora biti veća od 2000. i manja od 2100.");
					return;
				}
			}
		} catch(Exception ex) {
			MessageDialog.error("Za datum početka perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
			return;
		}
		// If the end date fails, datumOd keeps the start date already parsed above.
		try {			
			if(tfDatumDo.getText().length()<=0) {
				datumDo = null;
			} else {
				datumDo.setTime(sdf.parse(tfDatumDo.getText()));
				if (datumDo.get(Calendar.YEAR) > 2100 || datumDo.get(Calendar.YEAR)<2000) {
					MessageDialog.error("Godina kraja mora biti veća od 2000. i manja od 2100.");
					return;
				}
			}
		} catch(Exception ex) {
			MessageDialog.error("Za datum kraja perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
			return;
		}		
		// The flag is cleared and the texts are saved only after both dates pass, so a rejected
		// entry never overwrites the stored values.
		canceled = false;
		saveProperties();
		super.ok();
	}
	
	protected void loadProperties(){
		String datumOdS = UserPropertyManager.getUserProperty(DATUM_OD);
		// A field is filled only for a non-empty stored value, so the constructor's empty default
		// stays otherwise.
		if(!datumOdS.equals("")) {
			tfDatumOd.setText(datumOdS);
		}
		String datumDoS = UserPropertyManager.getUserProperty(DATUM_DO);
		if(!datumDoS.equals("")) {
			tfDatumDo.setText(datumDoS);
		}
	}
	
	protected void saveProperties() {
		// Stores the text exactly as typed, not the parsed Calendar, so the next opening shows the
		// same input.
		UserPropertyManager.setUserProperty(DATUM_OD, tfDatumOd.getText());
		UserPropertyManager.setUserProperty(DATUM_DO, tfDatumDo.getText());
	}
	
	public void cancel(){
		canceled = true;
		super.cancel();
	}	
	
	public final boolean isCanceled(){
		return canceled;
	}
	
	public boolean getTrenutni(){
		// True for "current record only", which is the default selection.
		return zaTrenutni.isSelected();
	}		
	
	public Calendar getDatumOd(){
		// Returns the field instance itself, which a later ok() on this dialog changes in place.
		return datumOd;
	}
	
	public Calendar getDatumDo(){
		return datumDo;
	}
}
