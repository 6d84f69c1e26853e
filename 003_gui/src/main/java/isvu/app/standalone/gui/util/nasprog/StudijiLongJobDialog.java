/*
 * Loads the programme tree in a LongJobThread while the dialog shows progress. On success the
 * roots from NasProgObjavaDao are kept for getStudijiKorijeni. On SQLException the result is set
 * to -1 and the exception is stored as the result object. Callers should check success() before
 * reading the list, which stays null when loading fails.
 */
package isvu.app.standalone.gui.util.nasprog;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.awt.Component;
import java.awt.Frame;
import java.sql.SQLException;
import java.util.List;

/**
 * Dialog za prikaz tijeka dohvata studija.
 */
public class StudijiLongJobDialog extends LongJobDialog {

	private List<StudijData> studijiKorijeni;
	private IntegerField sifVu;
	private SmallintField akGodina;
	
	
	public StudijiLongJobDialog(Frame parent, Component parentComponent, IntegerField sifVu, SmallintField akGodina) {
		super(parent, parentComponent, "Dohvat podataka", null, 0);
		this.sifVu = sifVu;
		this.akGodina = akGodina;
		
		setJob();
	}
	

	private void setJob() {
		LongJobThread job = new LongJobThread() {
			@Override
			public void run() {

					// On failure the result and the exception are recorded before the rethrow, so
					// super.run() is not reached.
					try {
						NasProgObjavaDao dao = new NasProgObjavaDao();
						studijiKorijeni = dao.getStudijeKorjene(sifVu, akGodina);
					} catch (SQLException e) {
						dialog.setResult(-1);
						dialog.setResultObject(e);
						throw new RuntimeException(e);
					}
					
				// The base run is called only after the roots are loaded.
				super.run();
			}
		};
		
		setJob(job);
	}
	
	@Override
	public void messageOK() {
		
	}

	/**
	 * Success means result 0, while the failure path sets -1.
	 */
	public boolean success() {
		return 0 == getResult();
	}

	public List<StudijData> getStudijiKorijeni() {
		return studijiKorijeni;
	}

}
