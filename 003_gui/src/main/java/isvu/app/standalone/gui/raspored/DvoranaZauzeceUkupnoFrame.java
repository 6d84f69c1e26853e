/*
 * Shows every reservation of one hall over a date range on a weekly schedule grid. init loads
 * RasporedConstants and builds a top row with the hall combo, two date fields, a show button and a
 * help button, placed above a TjedniRaspored in a vertical split. The show button calls
 * displayZauzece, which validates the input, runs the stored procedure and adds one ZauzetiTermin
 * with a text description for each returned row. The frame acts as its own RasporedActionPermitter
 * and answers false for every action.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

public class DvoranaZauzeceUkupnoFrame extends BasicInternalFrame implements RasporedActionPermitter {
	private TjedniRaspored tjedniRaspored;
	
	private DataComboBox cboDvorana;
	private JTextField tfDatumOd; // namjestiti editboxove za datume da cuvaju raspored za dati dater
	private JTextField tfDatumDo; // namjestiti editboxove za datume da cuvaju raspored za dati dater
	
	private static final String ERR_NOT_ALL_DATA = "Nisu odabrani svi podaci kako bi se moglo prikazati zauze\u0107e dvorane \n (dvorana, datum od, datum do).";
	private static final String ERR_DATUM_OD_NULL = "'Datum od' nije ispravno upisan.";
	private static final String ERR_DATUM_DO_NULL = "'Datum do' nije ispravno upisan.";
	private static final String ERR_DATUM_OD_GREATER = "'Datum od' mora biti prije 'datum do'";
	
	protected void init() {
		// Both loads run before any RasporedConstants value is read below, such as START_HOUR or
		// mapDvorana.
		RasporedConstants.readAllFromFile();
		RasporedConstants.readDbData();
		
		JLabel lblDvorana = new JLabel("Dvorana");
		JLabel lblDatumOd = new JLabel("Datum od");
		JLabel lblDatumDo = new JLabel("Datum do");
		
		cboDvorana = new DataComboBox();
		tfDatumOd = new JTextField(6);
		tfDatumDo = new JTextField(6);
		JButton btnPrikazi = new JButton("Prika\u017ei");
		btnPrikazi.setIcon(ControlButton.getIconForAction("Prihvati (F10)"));
		
		tjedniRaspored = new TjedniRaspored(7, RasporedConstants.START_HOUR, RasporedConstants.STOP_HOUR, RasporedConstants.MINUTES_INTERVAL, false);
		// The cast assumes the container is a RasporedPanel; displayZauzece checks the same type
		// before it uses the container.
		SatiZaRaspored szr = new SatiZaRaspored();
		((RasporedPanel) tjedniRaspored.rasporedComponentContainer).setSatiZaRaspored(szr);
		
		// pomoc
		ControlButton btnHelp = new ControlButton("Upute za rad (F1)", ControlButton.getIconForAction("Upute za rad (F1)"));
		btnHelp.setText("Pomo\u0107");
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RasporedHelpManager.showHelp(e, DvoranaZauzeceUkupnoFrame.this, "ID_ukupnoZauzeceDvorana");
			}
		});
		
		// panel s kontrolama za odabir dvorane i datuma
		JPanel upperPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		upperPanel.add(lblDvorana);
		upperPanel.add(cboDvorana);
		upperPanel.add(new javax.swing.Box.Filler(new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0)));
		upperPanel.add(lblDatumOd);
		upperPanel.add(tfDatumOd);
		upperPanel.add(new javax.swing.Box.Filler(new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0)));
		upperPanel.add(lblDatumDo);
		upperPanel.add(tfDatumDo);
		upperPanel.add(new javax.swing.Box.Filler(new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0), new java.awt.Dimension(10, 0)));
		upperPanel.add(btnPrikazi);
		upperPanel.add(new javax.swing.Box.Filler(new java.awt.Dimension(20, 0), new java.awt.Dimension(20, 0), new java.awt.Dimension(20, 0)));
		upperPanel.add(btnHelp);
		
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, upperPanel, tjedniRaspored);
		// The divider is placed at 8% of the frame's preferred height; a preferred height of 600
		// px puts it at 48 px.
		split.setDividerLocation((int) (this.getPreferredSize().getHeight() * 0.08));
		
		this.getContentPane().add(split);
		
		// The map values become the shown, sorted items and the map keys become their data, which
		// is why displayZauzece later reads the hall code through getItemData.
		cboDvorana.addItemsFromMapSortedByValue(RasporedConstants.mapDvorana);
		// With no selection, isItemChoosed returns false until the user picks a hall.
		cboDvorana.setSelectedIndex(-1);
		
		// Both fields start with today's formatted date, so the default range is a single day.
		DateField df = new DateField();
		df.setValue(DateField.getToday());
		tfDatumOd.setText(df.getFormatted());
		tfDatumDo.setText(df.getFormatted());
		
		btnPrikazi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				displayZauzece();
			}		
		});
		
	}								// init()

	/**
	 * Returns false for any action name, so every check made through this permitter refuses the
	 * action.
	 */
	public boolean isActionPermitted(String action) {
		return false;
	}
	
	private void displayZauzece() {
		// Returns silently when the container is not a RasporedPanel, because addFormComponent
		// below is called on that type.
		if (tjedniRaspored.getRasporedComponentContainer() instanceof RasporedPanel == false) {
			return;
		}			
		
		// ukloni sve s rasporeda
		tjedniRaspored.rasporedComponentContainer.removeAll();
		
		// provjeri jesu li kontrole ispravno upisane
		if (!cboDvorana.isItemChoosed() || tfDatumOd.getText().trim().equals("") || tfDatumDo.getText().trim().equals("")) {
			// isItemChoosed is false when no index is selected or when the selected text is blank.
			MessageDialog.information(this, ERR_NOT_ALL_DATA);
			return;
		}
		
		if (cboDvorana.getSelectedItem() == null || cboDvorana.getItemData(cboDvorana.getSelectedItem()) == null) {
		}
		
		// The data is the mapDvorana key, which is cast to Integer to get the hall code.
		int sifDvorana = ((Integer) cboDvorana.getItemData(cboDvorana.getSelectedItem())).intValue();
		
		// dohvati vrijeme od i vrijeme do
		Date datumOd = null; Date datumDo = null;
		DateField df = new DateField();
		
		try {
			// A parse exception is swallowed, so the date stays null and the null check below
			// shows the error.
			datumOd = (Date) df.parse(tfDatumOd.getText().trim());
		} catch(Exception e) {
			
		}
		if (datumOd == null) {
			MessageDialog.error(this, ERR_DATUM_OD_NULL);
			return;
		}
		
		try {
			datumDo = (Date) df.parse(tfDatumDo.getText().trim());
		} catch(Exception e) {
			
		}
		if (datumDo == null) {
			MessageDialog.error(this, ERR_DATUM_DO_NULL);
			return;
		}
		
		// vrijeme od i vrijeme do
		DateField dfOd = new DateField();
		DateField dfDo = new DateField();
		dfOd.setValue(datumOd);
		dfDo.setValue(datumDo);
		
		// provjera validnosti
		if (datumOd.after(datumDo)) {
			MessageDialog.error(this, ERR_DATUM_OD_GREATER);
			return;
		}
		
		// napravi upit
		IntegerField sifRezervacija = new IntegerField();
		SmallintField rbrDan = new SmallintField();
		IntegerField vrijemeOd = new SmallintField();
		IntegerField trajanje = new SmallintField();
		IntegerField sifVU = new IntegerField();
		CharField oznVlasnik = new CharField();
		CharField oznVrRez = new CharField();
		
		// For a hall code of 12 this gives sveRezZaDvoranu(12, '<from>', '<to>') with the dates in
		// DateField format.
		String upit = "EXECUTE PROCEDURE sveRezZaDvoranu(" + sifDvorana +
				", '" + dfOd.getFormatted() + "', '" + dfDo.getFormatted() + "')";
		
		DbCursor dbcursor = new DbCursor();
		
		try {
			// The result columns map in this order onto the seven fields, and each fetchNext loads
			// the next row into them.
			dbcursor.openAndRelease(upit,new WrapperField[] {sifRezervacija, rbrDan, vrijemeOd, trajanje, sifVU, oznVlasnik, oznVrRez});
			
			// When there are no rows, the grid stays empty after the earlier removeAll.
			if (dbcursor.getRowCount() == 0) {
				MessageDialog.information(this, "Nema rezervacija koje zadovoljavaju zadani kriterij.");
			} else {
				while (dbcursor.fetchNext()) {
					// A vrijemeOd equal to getInitialIntervalOffset() maps to slot 1, so each slot
					// index is shifted by the offset.
					ZauzetiTermin zt = new ZauzetiTermin(rbrDan.getIntValue(),
						vrijemeOd.getIntValue() - RasporedConstants.getInitialIntervalOffset()+1, // sprema tramine iz intervala od 8:30-9:00 kao u intervalu 0900-0930
						1, // ne zanima nas (cu ih svejedno sve prikazati)
						trajanje.getIntValue());
					
					// pripremi informaciju
					// ime vlasnika
					String imeVlasnika = (String) RasporedConstants.mapOsoba.get(oznVlasnik.getFormatted());
					if (imeVlasnika != null) imeVlasnika = " (" + imeVlasnika + ") ";
					else imeVlasnika = "";
					String vrstaRezervacije = RasporedConstants.getVrstaRezervacije(oznVrRez.getFormatted());
					if (vrstaRezervacije != null) vrstaRezervacije = " (" + vrstaRezervacije + ") ";
					else vrstaRezervacije = "";
					String nazOrgJed = RasporedConstants.getNazOrgJed(sifVU.getIntValue());
					if (nazOrgJed != null) nazOrgJed = " (" + nazOrgJed + ") ";
					else nazOrgJed = "";
					
					// Builds a four-line description: reservation code, institution, owner and
					// reservation type.
					String opis = "\u0160ifra rezervacije: " + sifRezervacija.getIntValue() + "\n";
					opis += "Visoko u\u010dili\u0161te: " + sifVU.getIntValue() + nazOrgJed + "\n";
					opis += "Vlasnik rezervacije: " + oznVlasnik.getFormatted() + imeVlasnika + "\n";
					opis += "Vrsta rezervacije: " + oznVrRez.getFormatted() + vrstaRezervacije;
					
					// ne zanima nas ni rezervacija i  time id
					zt.addZauzetiTerminData(opis); //data je null, nema identifikatora
						
					// jako bitno je namjestiti velicinu
					zt.setSize(new Dimension(RasporedConstants.CELL_SIZE_X, trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
					// Preferred, maximum and minimum sizes are set equal so the layout cannot
					// resize the block. Its height is trajanje × HOUR_SIZE_Y, so 3 gives three
					// HOUR_SIZE_Y.
					zt.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X, trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
					zt.setMaximumSize(zt.getPreferredSize());
					zt.setMinimumSize(zt.getPreferredSize());
					zt.setRasporedActionPermitter(this);
					
					// The block is placed using the constraint that the ZauzetiTermin supplies
					// itself.
					tjedniRaspored.rasporedComponentContainer.addFormComponent(zt, zt.getLayoutConstraint());
				}
				// Added only after the loop, so the layout and repaint run once for the whole
				// result.
				tjedniRaspored.rasporedComponentContainer.invalidate();
				tjedniRaspored.rasporedComponentContainer.revalidate();
				tjedniRaspored.rasporedComponentContainer.repaint();
			}
		} catch (SQLException sqle) {
	    	// The SQL error is passed through DbManager.interpret before it is shown, and the grid
	    	// keeps whatever was added before the error.
	    	MessageDialog.error(this, DbManager.interpret(sqle));
		}
	}

}
