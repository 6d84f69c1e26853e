package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dijalog za unos perioda
 */
@SuppressWarnings("serial")
public class OdaberiPeriodDialog extends BasicDialog {

//----------------Polja za unos------------------------
	/** Datum pocetka perioda */
	private JTextField tfDatumOd = new JTextField(8);
	
	/** Datum kraja perioda */
	private JTextField tfDatumDo = new JTextField(8);
	
//---------------Ostala polja dijaloga-----------------		
	/** Labela tekstualnog polja za datum pocetka */
	private JLabel lbl11 = new JLabel("Datum od");
	
	/** Labela tekstualnog polja za datum kraja */
	private JLabel lbl12 = new JLabel("Datum do");
	
	/** Gumb za biranje perioda pomocu kalendara */
	private JButton btn = new JButton("...");
		
//--------------Odabrani datumi------------------------	
	/** Datum pocetka perioda */
	private Calendar datumOd = Calendar.getInstance();
	
	/** Datum kraja perioda */
	private Calendar datumDo = Calendar.getInstance();
	
	/** Mehanizam za ispitivanje da li je korisnik proizlazak iz dijaloga napravio
	 * preko gumba OK ili cancel
	 */ 
	private boolean canceled = true;
	
	/**
	 * Set once in the constructor; when false, ok() accepts an empty field and the matching getter
	 * then returns null.
	 */
	boolean obavezanDatumOd, obavezanDatumDo;
	
	/**
	 * Constructor s oba datuma obavezna
	 */
	public OdaberiPeriodDialog(final BasicInternalFrame parent, String title) {
		// Both dates are mandatory here, so ok() rejects an empty "Datum od" or "Datum do".
		this(parent, title, true, true);
	}
	
	/**
	 * The dates are filled in before the button listener and layout are built, so the text fields
	 * already show a one-month range when the dialog is first packed.
	 */
	public OdaberiPeriodDialog(final BasicInternalFrame parent, String title, boolean obavezanDatumOd, boolean obavezanDatumDo) {
		// pozovi constructor roditelja
		super(parent.getMainFrame(), title);
		
		this.obavezanDatumOd = obavezanDatumOd;
		this.obavezanDatumDo = obavezanDatumDo;
		
		// postavi inicijalne datume
		setInitDates();
        
		// dodaj listener za gumb
        btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// ovaj gumb simulira da je dugme stisnuto
				if (!btn.isSelected()) {
					// The selected flag guards against re-entry: a second click while the calendar
					// is open is ignored until the flag is cleared again.
					btn.setSelected(true);
					
					// otvori prozor sa kalendarom i uzmi datum koji je odabran
					Point loc = new Point(10, 10);
					// The point (10, 10) is relative to this dialog; it is converted to screen
					// coordinates so the calendar opens near the dialog's top-left corner.
					SwingUtilities.convertPointToScreen(loc, OdaberiPeriodDialog.this);
					Date[] dates = CalendarDialog.chooseInterval(parent
							.getMainFrame(), loc, Calendar.getInstance()
							.getTime());
					SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");
					// The fields change only when at least two dates come back; a null or shorter
					// result, such as a cancelled calendar, leaves the current text as it is.
					if (dates != null && dates.length > 1) {
						tfDatumOd.setText(sdf.format(dates[0]));
						tfDatumDo.setText(sdf.format(dates[1]));
					}
					// The flag is cleared only after the calendar returns, so another click is
					// accepted only from that point.
					btn.setSelected(false);
				}
			}
		});
        
        /*
         * <pre>
		 * 
		 *  +--------------------------------------+
		 *  |        Datum period         |        |
		 *  |   Datum od --------------   |   ...  |
		 *  |   Datum do --------------   |        |
		 *  +--------------------------------------+
		 *  |                    OK   Cancel       |
		 *  +--------------------------------------+
		 *  
		 * </pre>
		 */
		// definiraj razmjestaj komponenata u gui-ju i dodaj ih
		JPanel datePanel = new JPanel();
		BoxLayout dateLayout = new BoxLayout(datePanel, BoxLayout.Y_AXIS);
		datePanel.setLayout(dateLayout);
		
		JPanel datumOdPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7, 0));
		datumOdPanel.add(lbl11);
		datumOdPanel.add(tfDatumOd);
		datePanel.add(datumOdPanel);
		
		JPanel datumDoPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7, 0));
		datumDoPanel.add(lbl12);
		datumDoPanel.add(tfDatumDo);
		datePanel.add(datumDoPanel);
		
		// fieldPanel is inherited from BasicDialog; it is laid out horizontally with the date
		// fields on the left and the calendar button on the right.
		BoxLayout fieldLayout = new BoxLayout(fieldPanel, BoxLayout.X_AXIS);
		fieldPanel.setLayout(fieldLayout);
		btn.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		btn.setAlignmentX(Component.LEFT_ALIGNMENT);
		datePanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		datePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		fieldPanel.add(datePanel);
		fieldPanel.add(btn);
		
		// The OK/Cancel row has to exist before finishAdd() and pack(), because pack() sizes the
		// dialog from the components added so far.
		addOkCancelButtons();
		finishAdd();
		pack();
	}
	
	/**
	 * Postavlja inicijalne datume kao intervali jedan mjesec prije danasnjeg
	 * datuma
	 * 
	 */
	private void setInitDates() {

		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");
		tfDatumDo.setText(sdf.format(datumDo.getTime()));
		// datumDo still holds the current time here, so it is formatted first; datumOd is then
		// moved back one month, e.g. 15.03.2024. for the end gives 15.02.2024. for the start.
		datumOd.add(Calendar.MONTH, -1);
		tfDatumOd.setText(sdf.format(datumOd.getTime()));
	}
	
	/**
	 * Postavlja pocetni i krajnji datum u tekstualna polja.
	 * @param datumOd - pocetni datum
	 * @param datumDo - krajnji datum
	 */
	public void setDates(Calendar datumOd, Calendar datumDo) {
		// The caller's Calendar objects are kept rather than copied, so a later ok() writes the
		// parsed values back into those same instances.
		this.datumOd = datumOd;
		this.datumDo = datumDo;
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");
		tfDatumDo.setText(sdf.format(datumDo.getTime()));
		tfDatumOd.setText(sdf.format(datumOd.getTime()));
	}

	/**
	 * Postavlja vrijednosti pocetnog i krajnjeg datuma u atribute.
	 * Slucaj ispravnosti unesenih vrijednosti!
	 * 
	 */
	@Override
	public void ok() {

		// The empty check ignores spaces, so a mandatory field of spaces is rejected here; an
		// optional one is treated as absent below.
		if (tfDatumOd.getText().trim().equals("") && obavezanDatumOd) {
			MessageDialog
					.error("Datum početka mora biti ispunjen.");
			return;
		}
		
		if (tfDatumDo.getText().trim().equals("") && obavezanDatumDo) {
			MessageDialog
					.error("Datum kraja mora biti ispunjen.");
			return;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");
		try {
			// A blank optional field sets the date to null. A later ok() with the field filled in
			// creates a new calendar object for it.
			if(tfDatumOd.getText().trim().length() <= 0) {
				datumOd = null;
			} else {
				// The parse is lenient by default, so a value such as 32.01.2024. rolls over to
				// 01.02.2024. instead of being rejected.
				if (datumOd == null) {
					datumOd = Calendar.getInstance();
				}
				datumOd.setTime(sdf.parse(tfDatumOd.getText()));
				
				// Only the year is range-checked, and both ends are allowed: 1970 and 2100 pass,
				// 1969 and 2101 are rejected.
				if(datumOd.get(Calendar.YEAR) > 2100 || datumOd.get(Calendar.YEAR) < 1970){
					MessageDialog.error("Godina početka mora biti veća od 1970. i manja od 2100.");
					return;
				}
			}
			
		} catch (Exception e) {
			MessageDialog
					.error("Za datum početka perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg.");
			return;
		} 
			
		try {
			if(tfDatumDo.getText().trim().length() <= 0) {
				datumDo = null;
			} else {
				if (datumDo == null) {
					datumDo = Calendar.getInstance();
				}
				datumDo.setTime(sdf.parse(tfDatumDo.getText()));

				if(datumDo.get(Calendar.YEAR) > 2100 || datumDo.get(Calendar.YEAR) < 1970){
					MessageDialog.error("Godina kraja mora biti veća od 1970. i manja od 2100.");
					return;
				}

			}
		} catch (Exception e) {
			MessageDialog
					.error("Za datum kraja perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg.");
			return;
		}
			
		// The order is checked only when both dates are present; equal dates are accepted.
		if (datumOd != null && datumDo != null && datumOd.getTime().after(datumDo.getTime())) {
			MessageDialog
					.error("Datum početka perioda ne smije biti veći od datuma kraja perioda.");
			return;
		}
		
		// canceled stays true on every early return above, so callers see a cancellation unless
		// validation passes.
		canceled = false;
		super.ok();
	}
	
	
	/**
	 * Odbacuje dijalog.
	 * 
	 */
	@Override
	public void cancel() {
		canceled = true;
		// Cancel also closes through super.ok(); only the canceled flag tells the two outcomes
		// apart.
		super.ok();
	}
	
	/**
	 * Vraca vrijednost canceled da li je korisnik pritisnuo gumb OK ili cancel
	 * @return canceled - true ako je pritisnut cancel, inace false
	 */
	public boolean isCanceled() {
		return this.canceled;
	}
	
	/**
	 * Vraca pocetni datum.
	 * @return datumOd -  Pocetni datuma perioda
	 */
	public Calendar getDatumOd() {
		return datumOd;
	}

	/**
	 * Vraca krajnji datum perioda.
	 * @return datumDo - krajnji datum perioda
	 */
	public Calendar getDatumDo() {
		return datumDo;
	}
}
