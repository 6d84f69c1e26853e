package isvu.util.aai.service;

/**
 * Sucelje za fasadu AOSI proxy web servisa
 */
public interface AosiWsProxyLocator extends AosiWsLocator {
	
}
