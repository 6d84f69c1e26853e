/*
 * Adds a "Testiraj!" toolbar action for a timed performance run of student enrolment through
 * UpisStudRazredTestPerfForm. The user picks an input and an output file; each input line must
 * hold three integers, which become InputData records. A LongJobThread then passes each record to
 * the form's insertStudent on the Swing event thread. It writes each OutputData line to the output
 * file, collects the records that gave no output, and logs the elapsed time. A LongJobDialog shows
 * progress and reports the outcome.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.Tokenizer;

import isvu.app.standalone.gui.form.stud.UpisStudRazredTestPerfForm;
import isvu.app.standalone.gui.form.stud.UpisStudRazredTestPerfForm.InputData;
import isvu.app.standalone.gui.form.stud.UpisStudRazredTestPerfForm.OutputData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class UpisStudRazredTestPerfFrame extends ClassicFormFrame {

	/**
	 * The same string serves as the button label, the action name checked in executeCustomAction,
	 * and the permission check.
	 */
	public static final String PERF_TEST = "Testiraj!";
	
	/** Category name for test performance log4j logger. */
	public static final String PERF_TEST_LOGGER = "TESTPERF_LOGGER";
	
	/** Log4j logger. */
	private static Logger logger = Logger.getLogger(PERF_TEST_LOGGER);
		
	/**
	 * The UpisStudRazredForm.
	 */
	protected UpisStudRazredTestPerfForm upisStudRazredForm;
	
	/** 
	 * Forms and lookups are bound here.
	 */
	protected void init() {
		upisStudRazredForm = new UpisStudRazredTestPerfForm(this);
		addForm(upisStudRazredForm);
		addFrameComponent(upisStudRazredForm);
	}

	/**
	 * The gap separates the test button from the inherited toolbar buttons.
	 */
	public void addCustomToolbarButtons() {
		addToolbarGap();
		addCustomToolbarButton(new ControlButton(PERF_TEST));
	}
	
	public void executeCustomAction(String action) {
		if (action.equals(PERF_TEST)) {
			test();
		}
	}
	
	/**
	 * Izaberi datoteku.
	 * 
	 * @param title  naslov dijaloga
	 * @param propertyName  property name zadnje koristene direktorij
	 * 
	 * @return punog apsolutnog naziva izabrane datoteke; null ako nije ništa izabrano
	 */
	private static String izaberiDatoteku(String title, String propertyName) {
		// An empty stored property falls back to the user's home directory as the starting folder.
		String lastDir=UserPropertyManager.getUserProperty(propertyName);
		if (lastDir.equals(""))
			lastDir=System.getProperty("user.home");
		JFileChooser fic = new JFileChooser(new File(lastDir));
		fic.setDialogTitle(title);
		fic.setApproveButtonToolTipText("Izaberi");
		int returnVal = fic.showDialog(GUIApplicationContext.getDefaultFrame(), "Izaberi");
		if (returnVal ==  JFileChooser.APPROVE_OPTION) {
			// The chosen file's parent directory is saved under propertyName, so the next dialog
			// for the same property starts there.
			File file = fic.getSelectedFile();
			// spremi zadnji direktorij
			UserPropertyManager.setUserProperty(
					propertyName, file.getParentFile().getAbsolutePath());
			return file.getAbsolutePath();
		}
		// Any result other than approve, such as cancel, gives null.
		return null;
	}
	
	/**
	 * Ucitaj studente iz ulazne datoteke, upisi ih i zapisi rezultate u izlaznu datoteku.
	 */
	private void test() {
		
		// Both dialogs are shown before either answer is checked; a cancel in either one ends the
		// test before any file is opened.
		String file = izaberiDatoteku("Izaberi ulaznu datoteku", "test.ulaznaDatoteka");
		String outputfile = izaberiDatoteku("Izaberi izlaznu datoteku", "test.izlaznaDatoteka");
		if (file == null || outputfile == null) {
			return;
		}
		PrintStream ps;
		
		try {
			// The output file is opened before the input is read, so every early return after this
			// point closes ps first.
			ps = new PrintStream(new FileOutputStream(outputfile));
		} catch (FileNotFoundException e) {
			MessageDialog.error(this, "Ne mogu otvoriti izlaznu datoteku!");
			return;
		}
			
		
		Tokenizer tok = new Tokenizer(file);
		if (!tok.openFile()) {
			ps.close();
			MessageDialog.error(this, "Ne mogu otvoriti datoteku!");
			return;
		}
		
		final List inputList = new ArrayList();
		List line = null;
		int counter=1;
		while ((line = tok.parseLine()) != null) {
			String data1 = (String) line.get(0);
			String data2 = (String) line.get(1);
			String data3 = (String) line.get(2);
			
			try {
				InputData id=new InputData(Integer.valueOf(data1),
						Integer.valueOf(data2), Integer.valueOf(data3));
				inputList.add(id);
				counter++;
			} catch (NumberFormatException e) {
				ps.close();
				MessageDialog.error(this, "Krivi podatak u liniji "+counter+"; e="+e);
				return;
			}
		}
		
		final int count = inputList.size();
		
		final List errorList = new ArrayList();
		
		LongJobThread job = new LongJobThread() {
			public void run() {
				
				dialog.resetProgress();
				boolean success = true;
				
				long t1=System.currentTimeMillis();
				logger.info("pocinjem insert; count="+inputList.size() );	
				// The loop stops early when the dialog's job is stopped.
				for (int i=0; i<inputList.size() && !isStopped(); i++) {
					final InputData id=(InputData)inputList.get(i);
					logger.info("i="+i+" id="+id);	
					
					try {
						// invokeAndWait runs insertStudent on the event thread and blocks until it
						// returns, so getOutputData below reads the result of this same insert.
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								upisStudRazredForm.insertStudent(id);
							}
						});
						
						OutputData od = upisStudRazredForm.getOutputData();
						if (od==null)
							errorList.add(id);
						else
							ps.println(od.getDelimitedString());
						
					} catch (InterruptedException e) {
						// An interrupt, or an exception thrown by insertStudent, sets result -1,
						// stores the exception and ends the loop.
						dialog.setResult(-1);
						dialog.setResultObject(e);
						success = false;
						break;
						
					} catch (InvocationTargetException e) {
						dialog.setResult(-1);
						dialog.setResultObject(e);
						success = false;
						break;
					}
					
					dialog.updateProgress();
				}
				
				long t2=System.currentTimeMillis();
				// ukupno is whole seconds and avg is milliseconds per student: 4500 ms for 3
				// students gives ukupno 4 and avg 1500.0. An empty list gives avg NaN, since
				// double division by zero does not throw.
				long ukupno=(t2-t1)/1000;
				double avg=((double)(t2-t1)/(double)inputList.size());
				logger.info("insert gotov; ukupno="+ukupno+" s,  avg="+avg+" ms/student");
				ps.close();
				
				// Result codes: 0 after a full run, -99 when stopped, and -1 as set on failure.
				if (success) {
					if (isStopped()) {
						dialog.setResult(-99);
					} else {
						dialog.finishProgress();
						dialog.setResult(0);
					}
				}
				
				super.run();
			}
		};
		
		JLabel countLabel = new JLabel("Broj studenata: " + count);
		countLabel.setBorder(
			BorderFactory.createEmptyBorder(12, 12, 12, 12));
				
		// On OK, records that gave no output are printed to standard output and a warning is
		// shown; the default OK handling runs only when there were none.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Upisivanje studenata", countLabel, 2) {

			public void messageOK() {
				if (!errorList.isEmpty()) {
					System.out.println("\nPogreske:");
					for (int i=0; i<errorList.size();i++) {
						InputData id=(InputData)errorList.get(i);
						System.out.println(id);
					}
					MessageDialog.warning(this, "Dogodile su se pogreške prilikom upisivanja studenata\n\nPogledaj u testperf.log !");
				} else {
					super.messageOK();
				}
			}
		};
		// The job and the maximum count must be set before startJob; the count matches one
		// updateProgress call per student.
		d.setJob(job);
		d.setMaxCount(count); // ovo je bitno zbog progress bar-a
		d.setDelay(0);
		d.startJob();
		
	}
	
	/**
	 * The test action is always allowed here; other actions go through the inherited check.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(PERF_TEST)) {
			return true;
		}
		return super.isActionPermittedByFrame(action);
	}
		
}
