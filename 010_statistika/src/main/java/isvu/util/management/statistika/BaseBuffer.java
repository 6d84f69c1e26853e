/*
 * Holds the start and end Date of one statistics interval. A buffer counts as used once its start
 * is set. equals and hashCode both use the two dates and handle null.
 */
package isvu.util.management.statistika;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

/**
 * Osnovna implementacija buffera koja cuva pocetak i kraj intervala
 */
public class BaseBuffer implements Buffer, Serializable {

	private static final long serialVersionUID = 909483950396047353L;

	/**
	 * Pocetak intervala
	 */
	private Date pocetak = null;

	/**
	 * Zavrsetak intervala
	 */
	private Date kraj = null;

	public BaseBuffer() {
		super();
	}

	@Override
	public Date getKraj() {
		return kraj;
	}

	@Override
	public void setKraj(Date kraj) {
		this.kraj = kraj;
	}

	@Override
	public Date getPocetak() {
		return pocetak;
	}

	@Override
	public void setPocetak(Date pocetak) {
		this.pocetak = pocetak;
	}

	/**
	 * Only pocetak decides this. A buffer with just kraj set, or a freshly created one with both
	 * dates null, reports unused.
	 */
	@Override
	public boolean isBufferKoristen() {
		if (pocetak != null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		DateFormat df = DateFormat.getDateTimeInstance();
		StringBuffer sb = new StringBuffer("Buffer[");
		sb.append("pocetak=");
		// A null date is appended as the text "null".
		sb.append(((pocetak != null) ? df.format(pocetak) : null));
		sb.append(",");
		sb.append("kraj=");
		sb.append(((kraj != null) ? df.format(kraj) : null));
		sb.append("]");
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		// Uses instanceof, so a subclass instance with the same two dates compares equal to a
		// BaseBuffer.
		if (!(obj instanceof BaseBuffer)) {
			return false;
		}

		BaseBuffer s = (BaseBuffer) obj;

		if (pocetak == null ? s.pocetak != null : !pocetak.equals(s.pocetak)) {
			return false;
		}

		if (kraj == null ? s.kraj != null : !kraj.equals(s.kraj)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the two dates with 17 and 37, where a null date adds 0. This matches equals,
		// because both use the same fields.
		int res = 17;
		res = 37 * res + (pocetak == null ? 0 : pocetak.hashCode());
		res = 37 * res + (kraj == null ? 0 : kraj.hashCode());
		return res;
	}
}
