package selection.action.cab

typealias SelectionCab = com.renritor.storysaver.tutorial.guide.core.TutorialHelper
