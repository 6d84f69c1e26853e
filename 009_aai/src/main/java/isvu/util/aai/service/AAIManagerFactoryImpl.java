/*
 * Implements the factory by passing each call unchanged to the matching static factory method of
 * AAIManagerImpl, so this class keeps no state of its own.
 */
package isvu.util.aai.service;

import java.util.Map;

/**
 * Implementacija za {@link AAIManagerFactory}.
 */
public class AAIManagerFactoryImpl implements AAIManagerFactory
	{
	
	@Override
	public AAIManager createAAIManagerUServisnomModu( Map korisnici, AosiWsLocator aosiWsLocator ) throws AAIException
		{
		return AAIManagerImpl.createAAIManagerUServisnomModu( korisnici, aosiWsLocator );
		}

	@Override
	public AAIManager createAAIManagerUKorisnickomModu( AAIUser korisnik, AosiWsProxyLocator aosiWsProxyLocator ) throws AAIException
		{
		return AAIManagerImpl.createAAIManagerUKorisnickomModu( korisnik, aosiWsProxyLocator );
		}

	}//class
