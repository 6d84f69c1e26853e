/*
 * Worker thread paired with a progress dialog. A subclass does its work in run(), polls
 * isStopped() and finally calls super.run(), which tells the dialog through jobFinished() when one
 * is attached. The stop request is a volatile flag, so a value written on the dialog's thread is
 * seen by the worker.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

/**
 * Dretva dugotrajnog posla koji se izvodi uz dijalog napretka
 * ({@link LongJobDialog}). Podrazred u metodi <code>run()</code> obavlja posao,
 * rezultat javlja preko <code>dialog.setResult()</code> i
 * <code>dialog.setResultObject()</code>, povremeno provjerava
 * <code>isStopped()</code> i na kraju poziva <code>super.run()</code>, čime
 * dijalogu javlja da je posao gotov.
 */
public class LongJobThread extends Thread {

	/**
	 * Dijalog koji prikazuje napredak ovog posla; postavlja ga
	 * {@link LongJobDialog#setJob(LongJobThread)}.
	 */
	public LongJobDialog dialog;

	/**
	 * Je li korisnik zatražio prekid posla.
	 */
	private volatile boolean stopped = false;

	public LongJobThread() {
		super("LongJobThread");
		// A daemon thread, so an unfinished job does not keep the JVM running on exit.
		setDaemon(true);
	}

	/**
	 * Kraj posla: javlja dijalogu da je posao gotov. Podrazredi ovu metodu pozivaju
	 * na kraju svoje <code>run()</code> metode.
	 */
	public void run() {
		if (dialog != null) {
			dialog.jobFinished();
		}
	}

	/**
	 * Traži prekid posla; posao ga primjećuje preko {@link #isStopped()}.
	 */
	public void setStopped() {
		stopped = true;
	}

	/**
	 * Je li zatražen prekid posla.
	 */
	public boolean isStopped() {
		return stopped;
	}
}
