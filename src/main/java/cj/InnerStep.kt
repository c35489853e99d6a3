package cj

import onboardingstep.EntryStep

/**
 * A step of an inner onboarding entry (tiredness entry and quiz).
 */
interface InnerStep : EntryStep
